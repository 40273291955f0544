/*
 * Lets the app keep a binding to the keep-alive service and report it through connected.
 * startService starts the service in the foreground, bindIfRunning attaches to it only if it is
 * already up, and the connection callbacks set the flow. isBound stops a second bind and stops an
 * unbind when no bind succeeded.
 */
package com.melsaro.mobilepoker.app_compose.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Starts KeepAliveService and binds to it; connected turns true once a binding is established.
 */
class KeepAliveServiceController {

    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected

    private var isBound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            _connected.value = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            _connected.value = false
        }
    }

    fun startService(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, KeepAliveService::class.java))
    }

    /**
     * Without BIND_AUTO_CREATE the binding only connects to a service that is already running.
     */
    fun bindIfRunning(context: Context) {
        if (!isBound) {
            // Stores bindService's result, so a bind that failed is never unbound later.
            isBound = context.bindService(Intent(context, KeepAliveService::class.java), connection, 0)
        }
    }

    fun unbind(context: Context) {
        if (isBound) {
            context.unbindService(connection)
            isBound = false
            // Cleared here because onServiceDisconnected does not fire when this client unbinds.
            _connected.value = false
        }
    }
}
