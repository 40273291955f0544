/*
 * Contract for registering notification channels and supplying each notification's channel id,
 * with a nullable system manager for posting.
 */
package com.melsaro.mobilepoker.app_compose.notification

import android.app.NotificationManager

interface ChannelManager {
    val notificationManager: NotificationManager?
    fun applicationInit() {}

    fun languageChanged() {}

    fun createChannel(
        channelId: String,
        channelName: String,
        channelDescription: String,
        importance: Int,
    )

    fun getChannelIdForPlayerTurnNotification(): String

    fun getChannelIdForForegroundNotification(): String

    fun getChannelIdForTournamentStartingNotification(): String
}
