/*
 * Builds and posts the app's notifications and routes tournament reminders to PokerAlarmManager.
 * Constructing it runs channelManager.applicationInit, so channels are registered before anything
 * is posted. Each notification is built on a channel id from the same ChannelManager and posted
 * through its nullable NotificationManager. A background flag set from outside gates only the
 * player-turn notification; tournament-starting notifications are posted whenever called. The
 * foreground notification is only built and returned, never posted here.
 */
package com.melsaro.mobilepoker.app_compose.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.appmain.MainActivity
import com.melsaro.mobilepoker.service.FlavorGameService
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity

import java.util.Date

class DefaultNotificationController(
    private val appContext: Context,
    private val channelManager: ChannelManager,
) : NotificationController {
    /**
     * Owns scheduling and cancelling of tournament alarms; both tournament-schedule methods
     * forward to it unchanged.
     */
    private val pokerAlarmManager = PokerAlarmManager(appContext)
    /**
     * Starts false, so player-turn notifications are suppressed until a caller reports that the
     * app went to the background.
     */
    private var isApplicationInBackground = false

    init {
        channelManager.applicationInit()
    }

    /**
     * From API 31 a PendingIntent must state its mutability, hence FLAG_MUTABLE there;
     * FLAG_UPDATE_CURRENT makes a reused PendingIntent take the new intent's extras.
     */
    private fun getFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    override fun setIsApplicationInBackground(isApplicationInBackground: Boolean) {
        this.isApplicationInBackground = isApplicationInBackground
    }

    override fun handleLanguageChange() {
        channelManager.languageChanged()
    }

    override fun cancelScheduledTournamentNotification(
        tournamentId: Int,
        tournamentName: String?,
        isTileLobbyEnabled: Boolean,
    ) {
        pokerAlarmManager.cancelAlarm(tournamentId, tournamentName, isTileLobbyEnabled)
    }

    override fun scheduleTournamentNotification(
        tournamentId: Int,
        tournamentName: String?,
        dateStarting: Date?,
        isTileLobbyEnabled: Boolean,
    ) {
        pokerAlarmManager.scheduleAlarm(tournamentId, tournamentName, dateStarting, isTileLobbyEnabled)
    }

    override fun createPlayerTurnChangeNotification(
        tableId: Int,
        tableType: Int,
        tableName: String?,
    ) {
        // Shown only while the app is in the background; in the foreground the call does nothing.
        if (isApplicationInBackground) {
            val channelId = channelManager.getChannelIdForPlayerTurnNotification()
            val intent =
                Intent(appContext, MainActivity::class.java)
                    .apply {
                        putExtra(NotificationController.NOTIFICATION_TABLE_ID, tableId)
                        putExtra(NotificationController.NOTIFICATION_TABLE_TYPE, tableType)
                    }
            // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, its table
            // extras replaced by the latest call's values.
            val pendingIntent =
                PendingIntent.getActivity(
                    appContext,
                    NotificationController.PLAYER_TURN_CHANGE_NOTIFICATION_ID,
                    intent,
                    getFlags(),
                )
            val notificationBuilder =
                NotificationCompat
                    .Builder(appContext, channelId)
                    .setSmallIcon(R.mipmap.notification_icon)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentTitle("Hi Poker")
                    .setContentText(appContext.resources.getString(R.string.player_turn_notification_text, tableName))
            // Fixed notification id, so each new turn notification replaces the previous one
            // instead of stacking.
            channelManager.notificationManager?.notify(
                NotificationController.PLAYER_TURN_CHANGE_NOTIFICATION_ID,
                notificationBuilder.build(),
            )
        }
    }

    override fun createTournamentStartingNotification(
        tournamentName: String?,
        tournamentId: Int,
        isTileLobbyEnabled: Boolean,
    ) {
        val channelId = channelManager.getChannelIdForTournamentStartingNotification()
        val targetClass = if (isTileLobbyEnabled) MainActivity::class.java else MainActivity::class.java
        val intent =
            Intent(appContext, targetClass)

        val pendingIntent =
            PendingIntent.getActivity(
                appContext,
                NotificationController.TOURNAMENT_STARTING_NOTIFICATION_ID,
                intent,
                getFlags(),
            )
        val message = appContext.resources.getString(R.string.tournament_starting_notification_text, tournamentName)
        val notificationBuilder =
            NotificationCompat
                .Builder(appContext, channelId)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle("Hi Poker")
                .setContentText(message)
        // Offsetting by tournamentId gives each tournament its own notification: tournament 42
        // posts under 9999 + 42 = 10041, and a second call for 42 replaces that one.
        channelManager.notificationManager?.notify(
            NotificationController.TOURNAMENT_STARTING_NOTIFICATION_ID + tournamentId,
            notificationBuilder.build(),
        )
    }

    /**
     * Removes every notification this app has posted, turn and tournament alike; it does nothing
     * when the manager is null.
     */
    override fun clearAllNotifications() {
        channelManager.notificationManager?.cancelAll()
    }

    /**
     * Builds the ongoing notification without posting it; tapping opens LauncherActivity and its
     * single action sends the kill request to FlavorGameService.
     */
    override fun getForegroundNotification(): Notification {
        val channelId = channelManager.getChannelIdForForegroundNotification()
        val resources = appContext.resources
        val appName = "Hi Poker"
        val launcherIntent = Intent(appContext, LauncherActivity::class.java)
        val tapPendingIntent =
            PendingIntent.getActivity(
                appContext,
                NotificationController.FOREGROUND_NOTIFICATION_ID,
                launcherIntent,
                getFlags(),
            )
        // A different request code from tapPendingIntent keeps the two PendingIntents distinct. The
        // action tells FlavorGameService to shut the app down.
        val killPendingIntent =
            PendingIntent.getService(
                appContext,
                NotificationController.KILL_ME_NOTIFICATION_ID,
                Intent(appContext, FlavorGameService::class.java).apply {
                    action = FlavorGameService.LOCAL_KILL_APP_NOTIFICATION
                },
                getFlags(),
            )
        val notificationBuilder =
            NotificationCompat
                .Builder(appContext, channelId)
                .apply {
                    // Ongoing keeps the user from swiping the notification away while it is shown.
                    setOngoing(true)
                    setSmallIcon(R.mipmap.notification_icon)
                    setContentIntent(tapPendingIntent)
                    setDefaults(Notification.DEFAULT_ALL)
                    setAutoCancel(true)
                    setContentTitle(appName)
                    setContentText(resources.getString(R.string.foreground_notification_text, appName))
                    // Passes no icon resource for the action, only its localized label and the
                    // kill intent.
                    addAction(
                        0,
                        resources.getString(R.string.foreground_notification_action_kill),
                        killPendingIntent,
                    )
                }
        return notificationBuilder.build()
    }
}
