/*
 * Builds and posts the app's notifications and schedules tournament reminders. A single instance
 * made by createInstance holds the Context, and its constructor asks ChannelManager to create or
 * update the channels first, so each builder here names a channel id that already exists on Oreo
 * and above. Player-turn notifications depend on a background flag set from outside. Tournament
 * reminders take two steps: PokerAlarmManager sets an alarm clock one minute before the start, and
 * its broadcast to TournamentStartingReceiver carries the tournament id, name and lobby flag, the
 * same values createTournamentStartingNotification takes.
 */
package com.melsaro.mobilepoker.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.receiver.TournamentStartingReceiver;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.util.DateUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.util.Date;

public class NotificationController {

    /**
     * Used both as the notification id and as the PendingIntent request code, so each new turn
     * notification replaces the previous one instead of stacking.
     */
    private static final int PLAYER_TURN_CHANGE_NOTIFICATION_ID = 9001;
    public static final int FOREGROUND_NOTIFICATION_ID = 9002;
    public static final int KILL_ME_NOTIFICATION_ID = 9003;
    /**
     * Base for tournament notification ids: each posted notification uses tournamentId plus this
     * value, and the content PendingIntent uses it as its request code.
     */
    public static final int TOURNAMENT_STARTING_NOTIFICATION_ID = 9999;
    /**
     * Extra keys placed on the alarm broadcast intent built by PokerAlarmManager.
     */
    public static final String TOURNAMENT_ID = "tournament_id";
    public static final String TOURNAMENT_NAME = "tournament_name";
    public static final String TILE_LOBBY_ENABLED = "tile_lobby_enabled";
    /**
     * Extra keys placed on the lobby intent opened from a player-turn notification, carrying the
     * table id and type.
     */
    public static final String NOTIFICATION_TABLE_ID = "notification_table_id";
    public static final String NOTIFICATION_TABLE_TYPE = "notification_table_type";
    /**
     * Set only by createInstance; getInstance returns null until that has run.
     */
    private static NotificationController notificationController;
    private final Context appContext;
    /**
     * Starts false, so no player-turn notification is shown until the app reports it has gone to
     * the background.
     */
    private boolean isApplicationInBackground = false;

    /**
     * The static instance field keeps this Context reachable, and every later notification,
     * PendingIntent and resource lookup goes through it.
     */
    private NotificationController(Context context) {
        appContext = context;

        // Creates or updates the notification channels.
        ChannelManager.getInstance().applicationInit(appContext);
    }

    /**
     * Each call replaces the shared instance and runs channel creation again; it must run before
     * any getInstance use.
     */
    public static void createInstance(Context context) {
        notificationController = new NotificationController(context);
    }

    public static NotificationController getInstance() {
        return notificationController;
    }

    private NotificationManager getNotificationManger() {
        return (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setIsApplicationInBackground(boolean isApplicationInBackground) {
        this.isApplicationInBackground = isApplicationInBackground;
    }

    /**
     * Runs channel creation again so channel names and descriptions are reloaded from resources in
     * the current language; ids and importance stay the same.
     */
    public void handleLanguageChange() {
        ChannelManager.getInstance().languageChanged(appContext);
    }

    /**
     * cancelAlarm rebuilds the broadcast PendingIntent with the tournament id as request code,
     * which is what identifies the alarm; the name and flag only fill extras.
     */
    public void cancelScheduledTournamentNotification(int tournamentId, String tournamentName, boolean tileLobbyEnabled) {
        new PokerAlarmManager(appContext).cancelAlarm(tournamentId, tournamentName, tileLobbyEnabled);
    }

    /**
     * Despite its name, tournamentState is the start time; a null value or a start less than a
     * minute away schedules nothing.
     */
    public void scheduleTournamentNotification(int tournamentId, String tournamentName, Date tournamentState, boolean tileLobbyEnabled) {
        new PokerAlarmManager(appContext).scheduleAlarm(tournamentId, tournamentName, tournamentState, tileLobbyEnabled);
    }

    /**
     * Posts nothing while the app is in the foreground. Tapping opens the tile lobby or the
     * standard lobby, depending on tileLobbyEnabled, with the table id and type as extras;
     * playerName fills the format argument of the notification text.
     */
    public void createPlayerTurnChangeNotification(int tableId, int tableType, String playerName, boolean tileLobbyEnabled) {
        if (!isApplicationInBackground) {
            return;
        }

        String channelId = ChannelManager.getInstance().getChannelIdForPlayerTurnNotification();

        Intent resultIntent;
        if (tileLobbyEnabled) {
            resultIntent = PokerActivityCreator.getIntent(appContext, TileLobbyActivity.class);
        } else {
            resultIntent = PokerActivityCreator.getIntent(appContext, LobbyActivity.class);
        }

        resultIntent.putExtra(NOTIFICATION_TABLE_ID, tableId);
        resultIntent.putExtra(NOTIFICATION_TABLE_TYPE, tableType);

        // FLAG_UPDATE_CURRENT with the fixed request code makes a later call rewrite the extras of
        // the existing PendingIntent, so the notification opens the latest table.
        PendingIntent
                resultPendingIntent =
                PendingIntent.getActivity(appContext, PLAYER_TURN_CHANGE_NOTIFICATION_ID, resultIntent, getFlags());

        NotificationCompat.Builder
                notificationBuilder =
                new NotificationCompat.Builder(appContext, channelId)
                        .setSmallIcon(R.mipmap.notification_icon)
                        .setContentIntent(resultPendingIntent)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setContentTitle("Hi Poker")
                        .setContentText(appContext.getResources().getString(R.string.player_turn_notification_text, playerName));

        // Same id on every call, so only one turn notification is shown at a time.
        getNotificationManger().notify(PLAYER_TURN_CHANGE_NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Posted whenever called, with no background check. Unlike the turn notification, the lobby
     * intent gets no extras, so tapping only opens the chosen lobby.
     */
    public void createTournamentStartingNotification(String tournamentName, int tournamentId, boolean tileLobbyEnabled) {
        String
                channelForTournamentStartingNotification =
                ChannelManager.getInstance().getChannelIdForTournamentStartingNotification();

        Intent resultIntent;
        if (tileLobbyEnabled) {
            resultIntent = PokerActivityCreator.getIntent(appContext, TileLobbyActivity.class);
        } else {
            resultIntent = PokerActivityCreator.getIntent(appContext, LobbyActivity.class);
        }
        PendingIntent
                resultPendingIntent =
                PendingIntent.getActivity(appContext, TOURNAMENT_STARTING_NOTIFICATION_ID, resultIntent, getFlags());

        String
                msg =
                appContext.getResources().getString(R.string.tournament_starting_notification_text, tournamentName);
        NotificationCompat.Builder
                notificationBuilder =
                new NotificationCompat.Builder(appContext, channelForTournamentStartingNotification)
                        .setSmallIcon(R.mipmap.notification_icon)
                        .setContentIntent(resultPendingIntent)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setContentTitle("Hi Poker")
                        .setContentText(msg);

        // Offsetting by tournamentId gives each tournament its own notification: tournament 12
        // posts under id 10011 and tournament 13 under 10012, so their reminders do not replace
        // each other.
        getNotificationManger().notify(tournamentId + TOURNAMENT_STARTING_NOTIFICATION_ID, notificationBuilder.build());
    }

    public void clearAllNotifications() {
        getNotificationManger().cancelAll();
    }

    /**
     * Builds but does not post an ongoing notification on the foreground channel. Tapping it opens
     * LauncherActivity, and its single action sends LOCAL_KILL_APP_NOTIFICATION to
     * FlavorGameService.
     */
    public Notification getForegroundNotification() {
        String
                channelId = ChannelManager.getInstance().getChannelIdForForegroundNotification();
        Resources res = appContext.getResources();
        String title = "Hi Poker";
        // The title is passed as the format argument of the message string.
        String msg = res.getString(R.string.foreground_notification_text, title);

        Intent resultIntent = new Intent(appContext, LauncherActivity.class);

        Intent onKillIntent = new Intent(appContext, FlavorGameService.class);
        onKillIntent.setAction(FlavorGameService.LOCAL_KILL_APP_NOTIFICATION);

        PendingIntent
                tapPendingIntent =
                PendingIntent.getActivity(appContext, FOREGROUND_NOTIFICATION_ID, resultIntent, getFlags());
        // A service PendingIntent, so FlavorGameService receives the kill action directly without
        // an activity being opened.
        PendingIntent
                killPendingIntent =
                PendingIntent.getService(appContext, KILL_ME_NOTIFICATION_ID, onKillIntent, getFlags());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, channelId);
        // setOngoing keeps the user from swiping the notification away; icon 0 on the action means
        // the kill button is given no icon.
        notificationBuilder
                .setOngoing(true)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentIntent(tapPendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(msg)
                .addAction(0, res.getString(R.string.foreground_notification_action_kill), killPendingIntent);
        return notificationBuilder.build();

    }

    /**
     * Used by the activity and service PendingIntents in this class; PokerAlarmManager builds the
     * same flags itself for its broadcast.
     */
    private int getFlags() {
        // From Android 12 (API S) a PendingIntent must state whether it is mutable or immutable,
        // so FLAG_MUTABLE is added only there; older versions take FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    /**
     * Schedules and cancels the alarm that fires a tournament-starting broadcast. Each alarm is
     * identified by its PendingIntent, built from the tournament id as request code plus the
     * receiver component and action. A fresh instance per call works because that identity is held
     * by the system, not by this object.
     */
    public static class PokerAlarmManager {

        private static final String TAG = "PokerAlarmManager";
        public static final String TOURNAMENT_STARTING_ACTION = "com.melsaro.winpokerlive:TournamentStarting";
        /**
         * 60,000 ms, the lead time subtracted from the tournament start.
         */
        private static final long MINUTE_IN_MILLIS = (long) 1000 * 60;

        private final AlarmManager alarmManager;
        private final Context context;

        public PokerAlarmManager(Context context) {
            this.context = context;
            this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        /**
         * Below Android 12 this is always true; from API S it reports whether the app may
         * currently schedule exact alarms.
         */
        public boolean isAllowedScheduling() {
            boolean isAllowed = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                isAllowed = alarmManager.canScheduleExactAlarms();
            }
            PokerLog.d(TAG, "isAllowedScheduling: " + isAllowed);
            return isAllowed;
        }

        /**
         * Extras are not part of PendingIntent matching, so intents that differ only in name or
         * lobby flag resolve to the same alarm for one tournament id.
         */
        private Intent getTournamentStartingIntent(int tournamentId, String tournamentName, boolean tileLobbyEnabled) {
            Intent broadcastIntent = new Intent(context, TournamentStartingReceiver.class);
            broadcastIntent.setAction(TOURNAMENT_STARTING_ACTION);
            broadcastIntent.putExtra(TOURNAMENT_ID, tournamentId);
            broadcastIntent.putExtra(TOURNAMENT_NAME, tournamentName);
            broadcastIntent.putExtra(TILE_LOBBY_ENABLED, tileLobbyEnabled);

            return broadcastIntent;
        }

        /**
         * FLAG_UPDATE_CURRENT returns the existing PendingIntent for this request code and intent
         * if there is one, replacing its extras, and otherwise creates a new one.
         */
        private PendingIntent getTournamentStartingPendingIntent(Intent intent, int requestCode) {
            int updateFlag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                updateFlag |= PendingIntent.FLAG_MUTABLE;
            }

            return PendingIntent.getBroadcast(context, requestCode, intent, updateFlag);
        }

        /**
         * Cancels both the PendingIntent and any alarm registered with it for this tournament id.
         */
        public void cancelAlarm(int tournamentId, String tournamentName, boolean tileLobbyEnabled) {
            Intent intent = getTournamentStartingIntent(tournamentId, tournamentName, tileLobbyEnabled);
            PendingIntent pendingIntent = getTournamentStartingPendingIntent(intent, tournamentId);

            if (pendingIntent != null) {
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                PokerLog.i(TAG, "Alarm canceled.");
            }
        }

        /**
         * Scheduling again for the same tournament id replaces the earlier alarm, because
         * AlarmManager treats an alarm with a matching PendingIntent as the same alarm.
         */
        public void scheduleAlarm(int tournamentId, String tournamentName, Date tournamentStartingTimeStamp, boolean tileLobbyEnabled) {
            if (isAllowedScheduling() && tournamentStartingTimeStamp != null) {
                long startTimeInMillis = tournamentStartingTimeStamp.getTime();
                // Fires one minute early: a start at 20:00:00 gives a target of 19:59:00.
                long targetTime = startTimeInMillis - MINUTE_IN_MILLIS;
                long now = System.currentTimeMillis();

                // Reminders whose target has already passed are dropped: a start 30 seconds away
                // gives a target 30 seconds in the past, so nothing is scheduled.
                if (now <= targetTime) {
                    PokerLog.i(TAG, "Scheduling alarm at: " + DateUtil.millisToDateTime(targetTime));
                    Intent startingIntent = getTournamentStartingIntent(tournamentId, tournamentName, tileLobbyEnabled);
                    PendingIntent
                            pendingIntent =
                            getTournamentStartingPendingIntent(startingIntent, tournamentId);
                    // setAlarmClock fires at the exact time even in idle modes, and the same
                    // PendingIntent is given as the show intent of the alarm clock info.
                    alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(targetTime, pendingIntent), pendingIntent);
                }
            }
        }
    }
}
