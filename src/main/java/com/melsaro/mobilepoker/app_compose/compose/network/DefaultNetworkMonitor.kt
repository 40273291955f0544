/*
 * Turns Android's default-network callbacks into a Flow of NetworkStatus. Each collector first
 * gets the state read from AndroidUtil, then Available or Unavailable as the default network
 * appears or is lost. distinctUntilChanged drops repeats, such as a callback that confirms the
 * state already sent.
 */
package com.melsaro.mobilepoker.app_compose.compose.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.melsaro.mobilepoker.util.AndroidUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits the current state first, then each change of the default network.
 */
class DefaultNetworkMonitor(private val context: Context) : NetworkMonitor {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override val status: Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Unavailable)
            }
        }
        // Sent before registering, so a collector learns the state without waiting for the first
        // callback.
        trySend(currentStatus())
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Unregisters when collection ends, so each collector holds its callback only while it is
        // active.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    private fun currentStatus(): NetworkStatus =
        if (AndroidUtil.isNetworkAvailable(context)) NetworkStatus.Available
        else NetworkStatus.Unavailable
}
