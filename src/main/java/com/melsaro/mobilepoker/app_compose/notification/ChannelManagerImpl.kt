/*
 * Registers the app's three notification channels with the system NotificationManager, using
 * localized names and descriptions from ChannelUtils. applicationInit and languageChanged both
 * rerun the same create-or-update pass, so after a locale change the channels carry text in the
 * new language. createChannel updates a channel found by id in place and creates it otherwise.
 * Every step goes through a safe call, so when the system manager is null nothing is registered.
 */
package com.melsaro.mobilepoker.app_compose.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

class ChannelManagerImpl(
    val appContext: Context,
) : ChannelManager {
    /**
     * Null if the system service is unavailable; each use is a safe call, so channel work then
     * silently does nothing.
     */
    override val notificationManager: NotificationManager? =
        appContext.getSystemService(NotificationManager::class.java)

    override fun getChannelIdForPlayerTurnNotification(): String = ChannelUtils.CHANNEL_ID_PLAYER_TURN_CHANGED

    override fun getChannelIdForForegroundNotification(): String = ChannelUtils.CHANNEL_ID_FOREGROUND_SERVICE

    override fun getChannelIdForTournamentStartingNotification(): String = ChannelUtils.CHANNEL_ID_TOURNAMENT_STARTING

    override fun createChannel(
        channelId: String,
        channelName: String,
        channelDescription: String,
        importance: Int,
    ) {
        // Update the channel in place if it already exists
        val channelAlreadyExists =
            notificationManager?.notificationChannels?.firstOrNull {
                it.id == channelId
            }?.apply {
                // Runs only for a channel whose id matches; the edited channel is passed back to
                // createNotificationChannel, which is how an existing channel picks up new text,
                // and the non-null result marks it as handled.
                description = channelDescription
                name = channelName
                this.importance = importance
                notificationManager?.createNotificationChannel(this)
            } != null

        if (!channelAlreadyExists) {
            // Reached when no channel with this id exists, or when the manager is null, in which
            // case the create call below is skipped as well.
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun applicationInit() {
        createOrUpdateAllChannels()
    }

    override fun languageChanged() {
        createOrUpdateAllChannels()
    }

    /**
     * Strings are read through appContext on every pass, so each run uses the current locale's
     * resources; only the foreground channel is registered at low importance.
     */
    private fun createOrUpdateAllChannels() {
        createChannel(
            channelId = ChannelUtils.CHANNEL_ID_PLAYER_TURN_CHANGED,
            channelName = ChannelUtils.getChannelNameForPlayerTurnChange(appContext),
            channelDescription = ChannelUtils.getChannelDescriptionForPlayerTurnChange(appContext),
            importance = NotificationManager.IMPORTANCE_HIGH,
        )

        createChannel(
            channelId = ChannelUtils.CHANNEL_ID_TOURNAMENT_STARTING,
            channelName = ChannelUtils.getChannelNameForTournamentStarting(appContext),
            channelDescription = ChannelUtils.getChannelDescriptionForTournamentStarting(appContext),
            importance = NotificationManager.IMPORTANCE_HIGH,
        )

        createChannel(
            channelId = ChannelUtils.CHANNEL_ID_FOREGROUND_SERVICE,
            channelName = ChannelUtils.getChannelNameForForeground(appContext),
            channelDescription = ChannelUtils.getChannelDescriptionForForeground(appContext),
            importance = NotificationManager.IMPORTANCE_LOW,
        )
    }
}
