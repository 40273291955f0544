package com.melsaro.mobilepoker.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.about.AboutActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The notifications, signed in to the stand-in game server: the game service's foreground
 * notification with its kill action, and the tournament-starting notification that the alarm
 * set on registration brings.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void foregroundAndTournamentStartingNotificationsArePosted() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        try (LoggedInSession session = new LoggedInSession()) {
            NotificationManager notifications = (NotificationManager) session.app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification foreground = shadowOf(notifications).getNotification(NotificationController.FOREGROUND_NOTIFICATION_ID);
            assertNotNull(foreground);
            assertEquals(session.app.getString(R.string.foreground_notification_action_kill), foreground.actions[0].title.toString());

            // As the lobby's tournament tab and the registration dialog ask for them.
            AboutActivity screen = session.open(AboutActivity.class);
            screen.sendLocalMessage(LocalFetchTablesRequest.create(TableType.TOURNAMENT));
            session.idleUntil("the tournaments", () -> !session.service.getPokerData()
                    .getTableSummariesDataList(TableType.TOURNAMENT).isEmpty());
            TournamentSummaries tournament = (TournamentSummaries) session.service.getPokerData()
                    .getTableSummariesDataList(TableType.TOURNAMENT).get(0);
            screen.sendMessage(TournamentRegistrationRequest.register(tournament.getId()));

            AlarmManager alarms = (AlarmManager) session.app.getSystemService(Context.ALARM_SERVICE);
            session.idleUntil("the starting alarm", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
            shadowOf(alarms).peekNextScheduledAlarm().operation.send();
            session.settle();

            Notification starting = shadowOf(notifications).getNotification(
                    tournament.getId() + NotificationController.TOURNAMENT_STARTING_NOTIFICATION_ID);
            assertNotNull(starting);
            assertTrue(shadowOf(starting).getContentText().toString().contains(tournament.getName()));
        }
    }
}
