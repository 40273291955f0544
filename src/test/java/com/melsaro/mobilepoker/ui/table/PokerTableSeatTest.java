package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerContract;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerSideCardsLayout;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.leavetable.LeaveTableConfirmationDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.leavetable.LeaveTableDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The seated player's way out, through the leave button's dialog: sitting out and coming back
 * with "I'm back", getting up from the seat, and leaving the table, each answered by the stand-in;
 * the way in at a full table, its waiting list; and the seated table in portrait, where the seats,
 * the pot, the board, the bets and the game buttons stay apart and on the screen, and in landscape.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableSeatTest {

    /** Pine's second house player. */
    private static final int SECOND_HOUSE_PLAYER_ID = 9006;

    /** The leave button of the table screen, and the dialog it opens. */
    private static LeaveTableDialog leaveDialog(JoinedTable table) throws Exception {
        table.activity().findViewById(R.id.leave_table_button).performClick();
        return table.shownDialog(LeaveTableDialog.class);
    }

    private static long cash(JoinedTable table) {
        return table.data.getCashCurrencyBalance(JoinedTable.RING_CURRENCY).getValue();
    }

    @Test
    public void theSeatsShowTheirFlagsAndTheLoginsBannersParse() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            // The settings of the login: their feature banners parsed with no error logged.
            assertTrue(ShadowLog.getLogsForTag("SettingsData").isEmpty());
            table.openRingTable();
            java.lang.reflect.Field flagView = PlayerView.class.getDeclaredField("flagView");
            flagView.setAccessible(true);
            ImageView flag = (ImageView) flagView.get(table.seat(JoinedTable.HOUSE_PLAYER_ID).getTag());
            StandInServerApp.await("the house player's flag", () -> flag.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void sittingOutSkipsHandsUntilImBack() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();

            // On the first hand's turn the player chooses to sit out from the next hand, then
            // gives this one up.
            View page = table.awaitMyTurn();
            leaveDialog(table).getDialog().findViewById(R.id.leave_table_dialog_sitout_next_hand).performClick();
            View imBack = page.findViewById(R.id.table_seat_out_i_am_back);
            StandInServerApp.await("I'm back offered", imBack::isShown);
            long handAfterFold = ring.getTableInformation().getHandNumber();
            page.findViewById(R.id.game_commands_fold).performClick();
            table.shownDialog(FoldDialog.class).getDialog().findViewById(R.id.foldDialogFoldBtn).performClick();

            // Alone with the house, no hand is dealt while the player sits out.
            long sitOutSince = System.currentTimeMillis();
            StandInServerApp.await("the next hand's delay", () -> System.currentTimeMillis() - sitOutSince > 5_000);
            assertEquals(handAfterFold, ring.getTableInformation().getHandNumber());

            imBack.performClick();
            StandInServerApp.await("I'm back gone", () -> !imBack.isShown());
            table.awaitMyTurn();
            assertTrue(ring.getTableInformation().getHandNumber() > handAfterFold);
        }
    }

    @Test
    public void backFromSittingOutThePlayerPaysTheBigBlindHeMissed() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable(JoinedTable.HOUSE_PLAYS_TABLE_ID);
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();

            View page = table.awaitMyTurn();
            long handAfterFold = sitOutAndFold(table, page);

            // The two house players deal on without him: he misses the blinds.
            StandInServerApp.await("a hand without him", () -> ring.getTableInformation().getHandNumber() > handAfterFold);
            payTheMissedBigBlind(page);
            table.awaitMyTurn();
            assertEquals(50, ring.getMyData().getMoneyBid());
        }
    }

    @Test
    public void withTheStraddleOnTheMissedBigBlindPaidCountsTowardsTheStraddle() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable(JoinedTable.HOUSE_PLAYS_TABLE_ID);
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();
            View page = table.awaitMyTurn();
            PokerTableHandTest.keepTheStraddleOn(table, page);
            long handAfterFold = sitOutAndFold(table, page);

            // Back while the second house player deals, he deals next: first after the big blind, he pays the big
            // blind he missed and straddles on top, twice the big blind in all, and the others call it.
            StandInServerApp.await("a hand the second house player deals", () -> ring.getTableInformation().getHandNumber() > handAfterFold
                    && ring.getPlayer(SECOND_HOUSE_PLAYER_ID).isDealer());
            payTheMissedBigBlind(page);
            table.awaitMyTurn();
            assertEquals(100, ring.getMyData().getMoneyBid());
            assertEquals("Check", ((TextView) page.findViewById(R.id.game_commands_check_call)).getText().toString());
        }
    }

    /** On his turn the player sits out from the next hand, then folds this one; the hand's number. */
    private static long sitOutAndFold(JoinedTable table, View page) throws Exception {
        leaveDialog(table).getDialog().findViewById(R.id.leave_table_dialog_sitout_next_hand).performClick();
        StandInServerApp.await("I'm back offered", page.findViewById(R.id.table_seat_out_i_am_back)::isShown);
        long hand = table.ring().getTableInformation().getHandNumber();
        table.fold(page);
        return hand;
    }

    /** "I'm back", then the big blind he missed paid with the next hand. */
    private static void payTheMissedBigBlind(View page) {
        page.findViewById(R.id.table_seat_out_i_am_back).performClick();
        View payBigBlind = page.findViewById(R.id.game_commands_pay_big_blind);
        StandInServerApp.await("pay BB next hand offered", payBigBlind::isShown);
        payBigBlind.performClick();
    }

    @Test
    public void theCallTimeStartedAtACallTimeTableRunsOnTheSeat() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable(JoinedTable.CALL_TIME_TABLE_ID);
            table.takeSeatAndBuyChips();
            // Seated, the account has its call time to start: the seat says so, and the leave dialog offers it in
            // place of leaving.
            View seat = (View) table.seat(JoinedTable.MY_ID).getTag();
            StandInServerApp.await("the call time to start", seat.findViewById(R.id.call_time_requires_activation_image)::isShown);
            Dialog leave = leaveDialog(table).getDialog();
            assertTrue(leave.findViewById(R.id.leave_table_dialog_start_call_time).isShown());
            assertFalse(leave.findViewById(R.id.leave_table_dialog_leave_table).isShown());
            leave.findViewById(R.id.leave_table_dialog_start_call_time).performClick();
            StandInServerApp.await("the call time's countdown", seat.findViewById(R.id.call_time_active_image)::isShown);
        }
    }

    @Test
    public void leavingTheSeatThenTheTable() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();
            StandInServerApp.await("chips on the table", () -> table.onTables() > 0);

            // Getting up (folding a running hand) takes the chips back to cash; the table stays
            // open.
            long cash = cash(table);
            leaveDialog(table).getDialog().findViewById(R.id.leave_table_dialog_leave_seat).performClick();
            StandInServerApp.await("the seat given up", () -> ring.getMyData() == null);
            StandInServerApp.await("the chips back in cash", () -> table.onTables() == 0 && cash(table) > cash);
            assertFalse(table.activity().isFinishing());

            // Seated again, leaving the table (confirmed) also takes the chips home and closes the
            // table screen.
            table.takeSeatAndBuyChips();
            StandInServerApp.await("chips on the table again", () -> table.onTables() > 0);
            leaveDialog(table).getDialog().findViewById(R.id.leave_table_dialog_leave_table).performClick();
            table.shownDialog(LeaveTableConfirmationDialog.class).getDialog()
                    .findViewById(R.id.leave_tournament_dialog_proceed).performClick();
            StandInServerApp.await("the table screen closed", () -> table.activity().isFinishing());
            assertNull(table.data.getTableData(JoinedTable.RING_TABLE_ID));
            StandInServerApp.await("the chips home", () -> table.onTables() == 0);
        }
    }

    /**
     * The shown seats' avatars, names, stacks and cards and the given parts of the table page, as drawn (the
     * account's seat at 120%): each whole inside the window and apart from the others, but for a seat's card
     * backs on its own avatar's frame; gives how many are shown.
     */
    private static int shownApart(View page, int... tableParts) throws InterruptedException {
        StandInServerApp.await("the table laid out", () -> !page.getRootView().isLayoutRequested());
        List<View> parts = new ArrayList<>();
        for (PlayerContract chair : PlayerContract.playersList) {
            View seat = page.findViewById(chair.playerViewId);
            for (int part : new int[]{R.id.player_background, R.id.player_text_top, R.id.player_text_bottom,
                    R.id.player_cards_left_layout, R.id.player_cards_middle_layout, R.id.player_cards_right_layout,
                    R.id.player_left_side_cards, R.id.player_right_side_cards}) {
                parts.add(seat.findViewById(part));
            }
        }
        for (int part : tableParts) {
            parts.add(page.findViewById(part));
        }
        Rect window = new Rect(0, 0, page.getRootView().getWidth(), page.getRootView().getHeight());
        List<Rect> shown = new ArrayList<>();
        List<View> shownParts = new ArrayList<>();
        for (View part : parts) {
            int[] at = new int[2];
            part.getLocationInWindow(at);
            float scaleX = 1, scaleY = 1;
            for (View drawn = part; drawn != null; drawn = drawn.getParent() instanceof View ? (View) drawn.getParent() : null) {
                scaleX *= drawn.getScaleX();
                scaleY *= drawn.getScaleY();
            }
            Rect bounds = new Rect(at[0], at[1], at[0] + (int) (part.getWidth() * scaleX), at[1] + (int) (part.getHeight() * scaleY));
            String name = part.getResources().getResourceEntryName(part.getId()) + " " + bounds;
            for (int i = 0; shown(part) && !bounds.isEmpty() && i < shown.size(); i++) {
                boolean onItsAvatar = part instanceof PlayerSideCardsLayout && shownParts.get(i).getId() == R.id.player_background
                        && part.getParent() == shownParts.get(i).getParent().getParent();
                assertTrue(name + " covers " + shown.get(i), onItsAvatar || !Rect.intersects(bounds, shown.get(i)));
            }
            if (shown(part) && !bounds.isEmpty()) {
                assertTrue(name + " off the screen", window.contains(bounds));
                shown.add(bounds);
                shownParts.add(part);
            }
        }
        return shown.size();
    }

    /** Shown, and for a seat's card backs, with a card back shown: a seat keeps the room of the last hand's backs. */
    private static boolean shown(View part) {
        if (part instanceof PlayerSideCardsLayout) {
            for (ImageView card : ((PlayerSideCardsLayout) part).getSideCardViews()) {
                if (card.isShown()) {
                    return true;
                }
            }
            return false;
        }
        return part.isShown();
    }

    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inPortraitTheSeatsThePotTheBoardTheBetsAndTheGameButtonsStayApart() throws Exception {
        // Oak seats six, Pine nine: there the house's two players sit beside each other on one side. The
        // scheduled tournament, which starts once the account registers, seats six in a row at nine seats:
        // four on one side.
        System.setProperty("gameserver.tournamentStartSeconds", "0");
        int[][] tablesAndPartsShown = {{JoinedTable.RING_TABLE_ID, 17}, {JoinedTable.HOUSE_PLAYS_TABLE_ID, 22},
                {JoinedTable.TOURNAMENT_TABLE_ID, 31}};
        try {
            for (int[] tableAndPartsShown : tablesAndPartsShown) {
                try (JoinedTable table = new JoinedTable()) {
                    if (tableAndPartsShown[0] == JoinedTable.TOURNAMENT_TABLE_ID) {
                        table.openStartedTournamentTable();
                    } else {
                        table.openRingTable(tableAndPartsShown[0]);
                        table.takeSeatAndBuyChips();
                    }
                    // On the account's turn the game controls take the most room from the table; fold, call and
                    // raise, with their amounts, stand whole at the screen's bottom.
                    View page = table.awaitMyTurn();
                    assertEquals(tableAndPartsShown[1], shownApart(page, R.id.blindsAnteTextView, R.id.tableTotalPotContainer,
                            R.id.cardContainer, R.id.tableChipsView1, R.id.tableChipsView2, R.id.tableChipsView9, R.id.tableChipsView10, R.id.tableDealerView,
                            R.id.game_commands_fold, R.id.game_commands_check_call, R.id.game_commands_bet_raise));
                    if (tableAndPartsShown[0] == JoinedTable.RING_TABLE_ID) {
                        // Folded, at the hand's end, the controls hide and the table reaches the screen's bottom.
                        table.fold(page);
                        StandInServerApp.await("the hand's end", page.findViewById(R.id.handWonContainer)::isShown);
                        assertEquals(10, shownApart(page, R.id.blindsAnteTextView, R.id.tableTotalPotContainer, R.id.cardContainer));
                    }
                }
            }
        } finally {
            System.clearProperty("gameserver.tournamentStartSeconds");
        }
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inLandscapeTheSeatsAndTheStakesBeforeSittingAndTheAccountsCardsAndTheBoardOnTheFlopStayApartOnTheScreen() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            // Pine seats nine, four on each side, where the house's two players play on: before sitting, the nine
            // seats' frames, the two players' names and stacks and the stakes, with the pot and board, stand apart.
            table.openRingTable(JoinedTable.HOUSE_PLAYS_TABLE_ID);
            assertTrue(shownApart(table.shownTable().requireView(), R.id.blindsAnteTextView, R.id.tableTotalPotContainer,
                    R.id.cardContainer) >= 14);
            // Seated, on the account's turn (the slider narrowing the table), its bet and the Guest's stand apart.
            table.takeSeatAndBuyChips();
            assertEquals(18, shownApart(table.awaitMyTurn(), R.id.blindsAnteTextView, R.id.tableTotalPotContainer,
                    R.id.tableChipsView1, R.id.tableChipsView9, R.id.tableChipsView10, R.id.tableDealerView));
        }
        try (JoinedTable table = new JoinedTable()) {
            // Before sitting, the stakes stand clear of the free seats' frames.
            table.openRingTable();
            assertEquals(9, shownApart(table.shownTable().requireView(), R.id.blindsAnteTextView));
            table.takeSeatAndBuyChips();
            View page = table.awaitMyTurn();
            page.findViewById(R.id.game_commands_check_call).performClick();
            StandInServerApp.await("the flop", () -> PokerTableHandTest.boardCardsShown(page) == 3);
            table.awaitMyTurn();
            assertEquals(12, shownApart(page, R.id.blindsAnteTextView, R.id.tableTotalPotContainer, R.id.cardContainer,
                    R.id.tableDealerView));
        }
    }

    @Test
    public void aFullTableTakesThePlayerOnItsWaitingListAndOff() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable(JoinedTable.FULL_TABLE_ID);
            View page = table.shownTable().requireView();
            StandInServerApp.await("the waiting list offered", page.findViewById(R.id.wait_list_container)::isShown);
            TextView joinOrLeave = page.findViewById(R.id.wait_list_join_leave_button);
            String wait = table.activity().getString(R.string.wait);
            String leave = table.activity().getString(R.string.leave);
            assertEquals(wait, joinOrLeave.getText().toString());

            joinOrLeave.performClick();
            StandInServerApp.await("on the waiting list", () -> leave.equals(joinOrLeave.getText().toString()));
            joinOrLeave.performClick();
            StandInServerApp.await("off the waiting list", () -> wait.equals(joinOrLeave.getText().toString()));
        }
    }

    /** On the waiting list when the table screen starts anew (the phone turned), its Leave takes the player off. */
    @Test
    public void afterTheTableScreenIsRecreatedLeaveTakesThePlayerOffTheWaitingList() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable(JoinedTable.FULL_TABLE_ID);
            TextView joinOrLeave = table.shownTable().requireView().findViewById(R.id.wait_list_join_leave_button);
            String leave = table.activity().getString(R.string.leave);
            StandInServerApp.await("the waiting list offered", joinOrLeave::isShown);
            joinOrLeave.performClick();
            StandInServerApp.await("on the waiting list", () -> leave.equals(joinOrLeave.getText().toString()));

            table.screen.recreate();
            TextView leaveAgain = table.shownTable().requireView().findViewById(R.id.wait_list_join_leave_button);
            StandInServerApp.await("Leave offered again", () -> leaveAgain.isShown() && leave.equals(leaveAgain.getText().toString()));
            leaveAgain.performClick();
            String wait = table.activity().getString(R.string.wait);
            StandInServerApp.await("off the waiting list", () -> wait.equals(leaveAgain.getText().toString()));
        }
    }
}
