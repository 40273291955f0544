package com.melsaro.mobilepoker.app_compose.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.melsaro.mobilepoker.app_compose.app.appController
import com.melsaro.mobilepoker.app_compose.notification.NotificationController

/**
 * Foreground service that keeps the process, and with it the library's connection, alive while
 * the app is in the background. It does no work of its own.
 */
class KeepAliveService : Service() {

    private val binder = Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(
            NotificationController.FOREGROUND_NOTIFICATION_ID,
            appController.notificationController.getForegroundNotification(),
        )
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
