/*
 * Channel manager that registers nothing and exposes no NotificationManager. With it, the
 * controller's notify and cancel calls all fall through their safe calls and post nothing.
 */
package com.melsaro.mobilepoker.app_compose.notification

import android.app.NotificationManager

class NullChannelManager : ChannelManager {
    override val notificationManager: NotificationManager? = null

    override fun applicationInit() {
    }

    override fun languageChanged() {
    }

    override fun createChannel(
        channelId: String,
        channelName: String,
        channelDescription: String,
        importance: Int,
    ) {
    }

    override fun getChannelIdForPlayerTurnNotification(): String = ""

    override fun getChannelIdForForegroundNotification(): String = ""

    override fun getChannelIdForTournamentStartingNotification(): String = ""
}
