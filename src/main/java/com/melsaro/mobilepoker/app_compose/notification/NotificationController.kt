/*
 * Contract for the app's notification handling, plus the shared ids and intent extra keys that
 * writers and readers of notification intents must agree on.
 */
package com.melsaro.mobilepoker.app_compose.notification

import android.app.Notification

import java.util.Date

interface NotificationController {
    companion object {
        /**
         * Base id: the controller adds the tournament id to it for each notification, and also
         * uses it unchanged as the request code of the tournament-tap PendingIntent.
         */
        const val TOURNAMENT_STARTING_NOTIFICATION_ID = 9999
        /**
         * These int ids serve both as notification ids and as PendingIntent request codes, so they
         * need to stay distinct from one another.
         */
        const val PLAYER_TURN_CHANGE_NOTIFICATION_ID = 9001
        const val FOREGROUND_NOTIFICATION_ID = 9002
        const val KILL_ME_NOTIFICATION_ID = 9003

        /**
         * Intent extra keys written onto the tournament alarm intent and the player-turn intent;
         * renaming one breaks whichever code reads that extra.
         */
        const val TOURNAMENT_ID = "tournament_id"
        const val TOURNAMENT_NAME = "tournament_name"
        const val TILE_LOBBY_ENABLED = "tile_lobby_enabled"
        const val NOTIFICATION_TABLE_ID = "notification_table_id"
        const val NOTIFICATION_TABLE_TYPE = "notification_table_type"
    }

    fun setIsApplicationInBackground(isApplicationInBackground: Boolean)

    fun handleLanguageChange()

    fun cancelScheduledTournamentNotification(
        tournamentId: Int,
        tournamentName: String?,
        isTileLobbyEnabled: Boolean,
    )

    fun scheduleTournamentNotification(
        tournamentId: Int,
        tournamentName: String?,
        dateStarting: Date?,
        isTileLobbyEnabled: Boolean,
    )

    fun createPlayerTurnChangeNotification(
        tableId: Int,
        tableType: Int,
        tableName: String?,
    )

    fun createTournamentStartingNotification(
        tournamentName: String?,
        tournamentId: Int,
        isTileLobbyEnabled: Boolean,
    )

    fun clearAllNotifications()

    fun getForegroundNotification(): Notification
}
