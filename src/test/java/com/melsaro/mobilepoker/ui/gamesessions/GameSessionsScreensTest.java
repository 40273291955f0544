package com.melsaro.mobilepoker.ui.gamesessions;

import static org.junit.Assert.assertFalse;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.gamesessions.hand.HandSessionsActivity;
import com.melsaro.mobilepoker.ui.gamesessions.table.TableSessionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hand history, signed in to the stand-in game server: the quick hand replay screen opens the
 * last hands and the cash sessions of the chosen span.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSessionsScreensTest {

    private LoggedInSession session;

    @Before
    public void signIn() throws Exception {
        session = new LoggedInSession();
    }

    @After
    public void close() throws Exception {
        session.close();
    }

    @Test
    public void quickHandReplayOpensHandAndTableSessions() throws Exception {
        QuickHandReplayActivity quickReplay = session.open(QuickHandReplayActivity.class);

        quickReplay.findViewById(R.id.quick_hand_replay_last_ten_hands).performClick();
        assertFalse(session.openStarted(HandSessionsActivity.class).isFinishing());

        quickReplay.findViewById(R.id.quick_hand_replay_cash_sessions_container).performClick();
        quickReplay.findViewById(R.id.quick_hand_replay_show_games).performClick();
        assertFalse(session.openStarted(TableSessionsActivity.class).isFinishing());
    }
}
