/*
 * Runs the signed-in app in two ways and checks what NotificationManager ends up holding. The
 * first test reads the foreground notification by its fixed id and asks a screen for the
 * tournament list. It registers for the first tournament and fires the alarm that registration
 * scheduled. It then reads the starting notification under an id made from the tournament's id.
 * The second test seats the account at the Oak table through HostDevice and presses Home. It waits
 * for the turn notification by its text and taps it to bring the table back.
 */
package com.melsaro.mobilepoker.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.about.AboutActivity;
import com.melsaro.mobilepoker.ui.table.JoinedTable;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * The notifications, signed in to the stand-in game server: the game service's foreground
 * notification with its kill action, and the tournament-starting notification that the alarm
 * set on registration brings; and, as the start host runs the app, the player-turn notification
 * posted while the app is in the background, which brings the table back when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void foregroundAndTournamentStartingNotificationsArePosted() throws Exception {
        // Lets the app see exact alarms as allowed; it is set before the session starts the app.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        try (LoggedInSession session = new LoggedInSession()) {
            NotificationManager notifications = (NotificationManager) session.app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification foreground = shadowOf(notifications).getNotification(NotificationController.FOREGROUND_NOTIFICATION_ID);
            assertNotNull(foreground);
            // The kill action is expected to be the first action.
            assertEquals(session.app.getString(R.string.foreground_notification_action_kill), foreground.actions[0].title.toString());

            // As the lobby's tournament tab and the registration dialog ask for them.
            AboutActivity screen = session.open(AboutActivity.class);
            screen.sendLocalMessage(LocalFetchTablesRequest.create(TableType.TOURNAMENT));
            // The service answers on its own threads, so the list is polled while the main looper
            // runs.
            session.idleUntil("the tournaments", () -> !session.service.getPokerData()
                    .getTableSummariesDataList(TableType.TOURNAMENT).isEmpty());
            TournamentSummaries tournament = (TournamentSummaries) session.service.getPokerData()
                    .getTableSummariesDataList(TableType.TOURNAMENT).get(0);
            screen.sendMessage(TournamentRegistrationRequest.register(tournament.getId()));

            AlarmManager alarms = (AlarmManager) session.app.getSystemService(Context.ALARM_SERVICE);
            session.idleUntil("the starting alarm", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
            // peekNextScheduledAlarm leaves the alarm in place; sending its PendingIntent does
            // what the alarm firing would do, and settle lets the resulting work run.
            shadowOf(alarms).peekNextScheduledAlarm().operation.send();
            session.settle();

            // Each tournament's notification has its own id: the tournament's id combined with the
            // constant.
            Notification starting = shadowOf(notifications).getNotification(
                    tournament.getId() + NotificationController.TOURNAMENT_STARTING_NOTIFICATION_ID);
            assertNotNull(starting);
            assertTrue(shadowOf(starting).getContentText().toString().contains(tournament.getName()));
        }
    }

    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void theTurnNotificationTappedInTheBackgroundBringsTheTableBack() throws Exception {
        // The shared HTTP port is used because RetrofitClient keeps the first server address for
        // the whole JVM.
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            // The second argument takes each line and returns Unit, so the lines are dropped.
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.enterLobby();
            JoinedTable.seatAtOak(device);

            // Home, then the turn comes while the table screen is stopped.
            device.pressHome();
            String turn = device.getApp().getString(R.string.player_turn_notification_text, "Oak");
            NotificationManager notifications = device.getApp().getSystemService(NotificationManager.class);
            // String.valueOf turns the CharSequence extra into a String, so equals compares the
            // text and not the object's type.
            device.runUntil("the turn notification", () -> Arrays.stream(notifications.getActiveNotifications())
                    .anyMatch(posted -> turn.equals(String.valueOf(posted.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)))));
            device.tapNotification(turn);

            // The check/call command being shown is what marks the account as the one to act.
            device.runUntil("the Oak table with the account to act", () -> device.getForeground() instanceof PokerTableActivity
                    && device.getForeground().findViewById(R.id.game_commands_check_call).isShown());
        }
    }

}
