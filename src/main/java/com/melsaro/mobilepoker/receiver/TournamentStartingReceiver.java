/*
 * Turns a broadcast carrying one specific action into a tournament-starting notification, using
 * the tournament name, id and a tile-lobby flag taken from the intent extras. A missing name or id
 * raises an exception, and that exception, like any other failure in onReceive, is recorded to
 * Crashlytics instead of escaping the receiver.
 */
package com.melsaro.mobilepoker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.notification.NotificationController;

public class TournamentStartingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            // A null context, a null intent or any other action is ignored without logging.
            if (context != null && intent != null && "com.melsaro.winpokerlive:TournamentStarting".equals(intent.getAction())) {

                if (intent.getStringExtra("tournament_name") == null) {
                    throw new IllegalStateException("Please provide tournament name!");
                }

                // -1 is both the default and the "absent" marker, so an id extra whose real value
                // is -1 is rejected as missing.
                if (intent.getIntExtra("tournament_id", -1) == -1) {
                    throw new IllegalStateException("Please provide tournament id!");
                }

                final String name = intent.getStringExtra("tournament_name");
                final int id = intent.getIntExtra("tournament_id", -1);
                // Defaults to false when the extra is absent.
                final boolean tileLobbyEnabled = intent.getBooleanExtra("tile_lobby_enabled", false);
                NotificationController.getInstance().createTournamentStartingNotification(name, id, tileLobbyEnabled);
            }
        } catch (final Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
