/*
 * Schedules and cancels a per-tournament alarm that sends a broadcast to
 * TournamentStartingReceiver one minute before the tournament starts. Both paths build the same
 * intent and a broadcast PendingIntent keyed by tournament id, so cancelAlarm matches the
 * PendingIntent that scheduleAlarm registered. Scheduling requires exact-alarm permission on API
 * 31 and up and is skipped without it.
 */
package com.melsaro.mobilepoker.app_compose.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.melsaro.mobilepoker.app_compose.app.PokerLog
import com.melsaro.mobilepoker.app_compose.receiver.TournamentStartingReceiver
import com.melsaro.mobilepoker.util.DateUtil

import java.util.Date

class PokerAlarmManager(private val context: Context) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Below API 31 exact alarms need no special permission, so the check passes there by default.
     */
    fun isAllowedScheduling(): Boolean {
        val isAllowedScheduling =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmManager.canScheduleExactAlarms()
            } else {
                true
            }
        PokerLog.d(TAG, "isAllowedScheduling: $isAllowedScheduling")
        return isAllowedScheduling
    }

    /**
     * Action and component have to match between scheduling and cancelling because PendingIntent
     * matching ignores extras; the extras only carry the tournament data to the receiver.
     */
    private fun getTournamentStartingIntent(
        tournamentId: Int,
        tournamentName: String?,
        isTileLobbyEnabled: Boolean,
    ): Intent =
        Intent(
            context,
            TournamentStartingReceiver::class.java,
        ).apply {
            action = TOURNAMENT_STARTING_ACTION
            putExtra(NotificationController.TOURNAMENT_ID, tournamentId)
            putExtra(NotificationController.TOURNAMENT_NAME, tournamentName)
            putExtra(NotificationController.TILE_LOBBY_ENABLED, isTileLobbyEnabled)
        }

    private fun getTournamentStartingPendingIntent(
        intent: Intent,
        tournamentId: Int,
    ): PendingIntent? {
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        // The tournament id as request code keeps alarms for different tournaments separate; with
        // FLAG_UPDATE_CURRENT an existing PendingIntent is reused with the new extras.
        return PendingIntent.getBroadcast(context, tournamentId, intent, flags)
    }

    fun cancelAlarm(
        tournamentId: Int,
        tournamentName: String?,
        isTileLobbyEnabled: Boolean,
    ) {
        val intent = getTournamentStartingIntent(tournamentId, tournamentName, isTileLobbyEnabled)
        val pendingIntent = getTournamentStartingPendingIntent(intent, tournamentId)

        // Cancelling both the PendingIntent and the alarm removes the pending fire; getBroadcast
        // above creates a PendingIntent if none existed, so this block runs even when nothing was
        // scheduled.
        pendingIntent?.let {
            it.cancel()
            alarmManager.cancel(it)
            PokerLog.i(TAG, "Alarm canceled.")
        }
    }

    fun scheduleAlarm(
        tournamentId: Int,
        tournamentName: String?,
        dateStarting: Date?,
        isTileLobbyEnabled: Boolean,
    ) {
        // Missing permission or a null start date ends the call without scheduling anything.
        if (!isAllowedScheduling() || dateStarting == null) {
            return
        }

        // Example: a start of 20:00:00 gives an alarm at 19:59:00; if the clock already reads
        // 19:59:30, no alarm is set.
        val oneMinuteBeforeStart = dateStarting.time - MINUTE_IN_MILLIS
        if (System.currentTimeMillis() > oneMinuteBeforeStart) {
            // Tournament is starting in less than 1 minute
        } else {
            PokerLog.i(TAG, "Scheduling alarm at: ${DateUtil.millisToDateTime(oneMinuteBeforeStart)}")
            val intent = getTournamentStartingIntent(tournamentId, tournamentName, isTileLobbyEnabled)
            val pendingIntent = getTournamentStartingPendingIntent(intent, tournamentId)
            pendingIntent?.let {
                // setAlarmClock fires at the exact time even while the device is idle; the same
                // PendingIntent serves as both the alarm target and the clock info's show intent.
                alarmManager.setAlarmClock(
                    AlarmManager.AlarmClockInfo(oneMinuteBeforeStart, it),
                    it,
                )
            }
        }
    }

    companion object {
        private const val TAG = "PokerAlarmManager"

        private const val MINUTE_IN_MILLIS = 60 * 1000L
        /**
         * Public so the receiving side can recognise the alarm broadcast by this action.
         */
        const val TOURNAMENT_STARTING_ACTION = "com.melsaro.winpokerlive:TournamentStarting"
    }
}
