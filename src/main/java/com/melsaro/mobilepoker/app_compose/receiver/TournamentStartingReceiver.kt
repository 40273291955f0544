/*
 * Turns a tournament-starting broadcast into a notification. It checks the action, then reads the
 * tournament name, id and tile-lobby flag from the extras and passes them to the notification
 * controller. Every exception on that path, including the failed checks, is recorded to
 * Crashlytics instead of escaping onReceive.
 */
package com.melsaro.mobilepoker.app_compose.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melsaro.mobilepoker.app_compose.app.appController

class TournamentStartingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // A null input or another action returns quietly, so nothing is recorded to
            // Crashlytics.
            if (context == null || intent == null
                || "com.melsaro.winpokerlive:TournamentStarting" != intent.action
            ) {
                return
            }

            val tournamentName = intent.getStringExtra("tournament_name")
            // -1 marks a missing id, so an extra that really holds -1 is also rejected by the
            // check below.
            val tournamentId = intent.getIntExtra("tournament_id", -1)
            // A missing flag is read as false and is never rejected.
            val showTileLobby = intent.getBooleanExtra("tile_lobby_enabled", false)

            // Both checks throw IllegalStateException, which the catch below records.
            checkNotNull(tournamentName) { "Please provide tournament name!" }
            check(tournamentId != -1) { "Please provide tournament id!" }

            val appController =
                context.appController

            appController.notificationController.createTournamentStartingNotification(
                tournamentName,
                tournamentId,
                showTileLobby,
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
