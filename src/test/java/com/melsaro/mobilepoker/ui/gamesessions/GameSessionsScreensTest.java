package com.melsaro.mobilepoker.ui.gamesessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.gamesessions.hand.HandSessionsActivity;
import com.melsaro.mobilepoker.ui.gamesessions.table.TableSessionsActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.table.JoinedTable;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * Hand history, signed in to the stand-in game server: a hand played at a ring table, then the
 * quick hand replay screen (opened from the table, as its drawer does) with the last hands and the
 * cash sessions of the chosen span; a listed hand replays, an unknown hand id is refused; from the
 * README's start the screen opens on cash games, and its sessions box leaves the "Last" label clear.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSessionsScreensTest {

    /** The screen the app started last of that class, brought to the front. */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, StandInServerApp.nextStarted(screen)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlayedHandIsListedAndReplayed() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            View page = table.awaitMyTurn();
            long hand = table.data.getActiveTable().getTableInformation().getHandNumber();
            // Check or call to the hand's end, until the next hand is dealt.
            View checkCall = page.findViewById(R.id.game_commands_check_call);
            StandInServerApp.await("the next hand", () -> {
                if (checkCall.isShown()) {
                    checkCall.performClick();
                }
                return table.data.getActiveTable().getTableInformation().getHandNumber() != hand;
            });

            PokerTableActivity screen = table.activity();
            screen.startPokerActivity(PokerActivityCreator.create(screen, QuickHandReplayActivity.class));
            QuickHandReplayActivity quickReplay = open(QuickHandReplayActivity.class);

            // The last hands (HAND_REPLAY from a listed one).
            quickReplay.findViewById(R.id.quick_hand_replay_last_ten_hands).performClick();
            HandSessionsActivity hands = open(HandSessionsActivity.class);
            RecyclerView handList = hands.findViewById(R.id.activity_hand_sessions_recycler_view);
            StandInServerApp.await("the played hand listed", () -> handList.findViewById(R.id.hand_session_item_id) != null);
            assertEquals("#" + hand, text(handList, R.id.hand_session_item_id));
            handList.findViewById(R.id.hand_session_item_start_hand_replay).performClick();
            StandInServerApp.nextStarted(PokerTableActivity.class);
            assertEquals(hand, table.data.getHandReplayData().getHandNumber());
            // The replay's cards are laid out for its hold'em variant, not the default.
            assertTrue(table.data.getActiveTable().getCardConfig().useLargeCards());

            // The cash sessions: the stay at the table.
            quickReplay.findViewById(R.id.quick_hand_replay_cash_sessions_container).performClick();
            quickReplay.findViewById(R.id.quick_hand_replay_show_games).performClick();
            TableSessionsActivity sessions = open(TableSessionsActivity.class);
            assertFalse(sessions.isFinishing());
            RecyclerView sessionList = sessions.findViewById(R.id.activity_table_sessions_recycler_view);
            StandInServerApp.await("the table session listed", () -> sessionList.findViewById(R.id.table_session_item_table_name) != null);
            assertEquals("Oak", text(sessionList, R.id.table_session_item_table_name));
        }
    }

    /** From the README's start, the drawer's Profile, Hand history. */
    private static void openQuickReplay(HostDevice device) {
        device.openLobbyDrawer(device.enterLobby());
        device.tap(device.getApp().getString(R.string.profile));
        device.runUntil("the profile's entries", () -> device.screenTexts().contains(device.getApp().getString(R.string.hand_history)));
        device.tap(device.getApp().getString(R.string.hand_history));
        device.runUntil("the quick hand replay", () -> device.getForeground() instanceof QuickHandReplayActivity);
    }

    /** The quick replay opens on cash games, both choices with their icons, and the sessions box beside the "Last" label, not over it. */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void theQuickReplayOpensOnCashGamesWithBothIconsAndTheSessionsBoxClearOfItsLabel() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            openQuickReplay(device);
            Activity quickReplay = device.getForeground();
            assertNotNull(((ImageView) quickReplay.findViewById(R.id.quick_hand_replay_cash_sessions_image)).getDrawable());
            assertNotNull(((ImageView) quickReplay.findViewById(R.id.quick_hand_replay_tournaments_sessions_image)).getDrawable());
            assertTrue(quickReplay.findViewById(R.id.quick_hand_replay_cash_sessions_text).isEnabled());
            assertFalse(quickReplay.findViewById(R.id.quick_hand_replay_tournaments_sessions_text).isEnabled());
            View last = quickReplay.findViewById(R.id.quick_hand_replay_number_of_sessions_radio_button);
            int[] label = new int[2];
            int[] box = new int[2];
            last.getLocationInWindow(label);
            quickReplay.findViewById(R.id.quick_hand_replay_number_of_last_sessions).getLocationInWindow(box);
            assertTrue(label[0] + last.getWidth() < box[0]);
        }
    }

    /** The quick replay: a tap focuses the hand id, and 999 typed is refused. */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void aHandIdTypedIntoTheQuickReplayThatWasNeverDealtIsRefused() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            openQuickReplay(device);
            EditText handId = ((PokerEditText) device.getForeground().findViewById(R.id.quick_hand_replay_hand_id_edit_text)).getEditText();
            device.tap(handId);
            assertTrue(handId.hasFocus());
            device.type("999");
            device.tap(device.getForeground().findViewById(R.id.quick_hand_replay_hand_id_submit));
            device.runUntil("the refusal", () -> device.screenTexts().contains("This hand cannot be replayed."));
        }
    }
}
