/*
 * Brings up the table's dialogs over an open table and checks that each one shows. Tables are
 * opened through JoinedTable (a ring table, or a tournament table of a chosen type and ids) or
 * through a HostDevice against a GameServer. A dialog is raised in one of three ways: by a UI
 * action (a seat tap, the dealer, the leave button), by a raw server JSON frame passed to
 * table.receive, or by a direct showPokerDialog or static show call. table.shownDialog hands back
 * the dialog of the given class once it is shown. leave and bustOut are shared endings, and every
 * JoinedTable or GameServer is closed by try-with-resources.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.autoReBuy.AutoReBuySettingsDialog;
import com.melsaro.mobilepoker.ui.dialogs.HandForHandDialog;
import com.melsaro.mobilepoker.ui.dialogs.SpellInfoDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentEndDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentReEntryDialog;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.AddOnDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.AllInConfirmationDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.BattleShipsDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.BuyChipsDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.DealerTipDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.DepositNowDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.PlayerHudStatisticsDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.ReBuyDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.SpellExecutedInfoDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.SpinAndGoSpinnerDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.leavetable.LeaveTableConfirmationDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.leavetable.LeaveTableDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.playerinfo.MutePlayerDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.playerinfo.PlayerInfoDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.PlayAgainTournamentDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.tournamentinfo.TournamentInfoDialog;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * The table's dialogs, each shown over an open table by the route the program takes where the
 * stand-in server can drive it (a seat tap, the leave button, a server frame), otherwise the way
 * the table's controllers show them.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableDialogsTest {

    /**
     * The ids of the spin-and-go tournament and of its table. The same values open the table and
     * fill the multiplier frame, so the frame refers to the open tournament.
     */
    private static final int SPIN_AND_GO_ID = 301;
    private static final int SPIN_AND_GO_TABLE_ID = 3011;

    /** The leave button of the table screen, then leaving the table in the dialog it opens. */
    private static void leave(JoinedTable table) throws Exception {
        View leaveButton = table.activity().findViewById(R.id.leave_table_button);
        leaveButton.performClick();
        LeaveTableDialog leave = table.shownDialog(LeaveTableDialog.class);
        // The first dialog's leave item must lead to the confirmation dialog. The method stops
        // once that dialog shows and does not confirm it.
        leave.getDialog().findViewById(R.id.leave_table_dialog_leave_table).performClick();
        table.shownDialog(LeaveTableConfirmationDialog.class);
    }

    /** The server's TOURNAMENT_END_RESULT for the player, then the tournament-end dialog. */
    private static void bustOut(JoinedTable table) throws Exception {
        // IdPlayer and PlayerData.Id are both MY_ID, and Money is 0, so the result is for the
        // seated player, who is left with nothing.
        table.receive("{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":51,\"IdPlayer\":" + JoinedTable.MY_ID
                + ",\"IdTournament\":" + JoinedTable.TOURNAMENT_ID + ",\"Value\":3,\"Value2\":0,"
                + "\"PlayerData\":{\"Id\":" + JoinedTable.MY_ID + ",\"Name\":\"demo\",\"Money\":0}}]}");
        table.shownDialog(TournamentEndDialog.class);
    }

    @Test
    public void seatAndMoneyDialogsShowAtARingTable() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            PokerTableActivity activity = table.activity();
            // The ring table's data is looked up by its id. Its currency turns the raw 4000 into
            // the display string that DepositNowDialog's bundle carries.
            TableData ring = table.data.getTableData(JoinedTable.RING_TABLE_ID);

            activity.showPokerDialog(DepositNowDialog.class, DepositNowDialog.makeBundle(
                    ring.getCurrencyData().getUserFriendlyValue(4000), JoinedTable.RING_TABLE_ID));
            table.shownDialog(DepositNowDialog.class);
            // DealerTipDialog and AutoReBuySettingsDialog are shown with no bundle, unlike
            // DepositNowDialog above.
            activity.showPokerDialog(DealerTipDialog.class);
            table.shownDialog(DealerTipDialog.class);
            activity.showPokerDialog(AutoReBuySettingsDialog.class);
            table.shownDialog(AutoReBuySettingsDialog.class);
        }
    }

    /** From the README's start, Oak's buy-in: a tap focuses its amount, 2 typed is refused, 7.50 typed is what the seat gets. */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void atOakTheBuyInTakesTheAmountTypedIntoItsField() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.enterLobby();
            // Leaves Oak's BuyChipsDialog on screen. It is found by its class with a null tag.
            JoinedTable.openBuyInAtOak(device);
            Dialog buyIn = ((PokerTableActivity) device.getForeground()).findFragmentByTag(BuyChipsDialog.class, null).getDialog();
            EditText amount = ((PokerEditText) buyIn.findViewById(R.id.buy_chips_dialog_chips_amount)).getEditText();
            device.tap(amount);
            assertTrue(amount.hasFocus());

            // device.type writes into the focused field, so the tap and focus check above must
            // come first.
            device.type("2");
            device.tap("Buy chips");
            // 2 is below the table's minimum, so the dialog stays open and shows this refusal.
            device.runUntil("the refusal", () -> device.screenTexts().contains("Amount smaller than the minimum."));
            device.type("7.50");
            // The screen must hold exactly "7.50", so the refused 2 can't still be in the field
            // ahead of it.
            assertTrue(device.screenTexts().contains("7.50"));
            device.tap("Buy chips");
            // The test waits for two things: the dialog has closed and the seat shows the amount
            // that was typed.
            device.runUntil("$7.50 on the seat", () -> !buyIn.isShowing() && device.screenTexts().contains("$7.50"));
        }
    }

    @Test
    public void theDealerTakesATipFromTheSeatedPlayer() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            // Waits until it is the player's turn and returns the table page, where the dealer
            // view is found.
            View page = table.awaitMyTurn();
            // The stack before the tip, so the exact deduction can be checked below.
            long stack = table.ring().getMyData().getMoney();

            // The table can tip (CanTip) and the server's dealer tip status prices a strip at 5 big blinds.
            View dealer = page.findViewById(R.id.tableDealerView);
            assertTrue(dealer.isShown() && dealer.getWidth() > 0);
            dealer.performClick();
            DealerTipDialog tip = table.shownDialog(DealerTipDialog.class);
            TextView strip = tip.getDialog().findViewById(R.id.dealer_strip_tip);
            assertEquals("TIP $0.50 TO STRIP", strip.getText().toString());
            strip.performClick();
            // The strip costs $0.50 and the stack drops by exactly 50, so money is counted in
            // hundredths of the displayed unit.
            StandInServerApp.await("the tip paid", () -> table.ring().getMyData().getMoney() == stack - 50);
        }
    }

    @Test
    public void theSpinnerShowsWhenTheSpinAndGoMultiplierArrives() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            // A SPIN_N_GO table, opened with the ids that the frame below repeats.
            table.openTournamentTable(TableType.SPIN_N_GO, SPIN_AND_GO_ID, SPIN_AND_GO_TABLE_ID);
            // SPIN_N_GO_MULTIPLIER after the table is shown.
            table.receive("{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":65,\"IdTournament\":" + SPIN_AND_GO_ID
                    + ",\"Value\":5,\"Values\":[2,3,5,10]}]}");
            table.shownDialog(SpinAndGoSpinnerDialog.class);
        }
    }

    /** The phone turned while the spinner has stopped on the multiplier: the spinner shows anew and closes itself. */
    @Test
    public void theSpinnerClosesItselfAfterTheTableScreenIsRecreated() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openTournamentTable(TableType.SPIN_N_GO, SPIN_AND_GO_ID, SPIN_AND_GO_TABLE_ID);
            table.receive("{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":65,\"IdTournament\":" + SPIN_AND_GO_ID
                    + ",\"Value\":5,\"Values\":[2,3,5,10]}]}");
            RecyclerView reel = table.shownDialog(SpinAndGoSpinnerDialog.class).getDialog().findViewById(R.id.multipliersRecyclerView);
            // The reel has stopped once the adapter's last item is the last one visible.
            StandInServerApp.await("the reel stopped on the multiplier", () -> ((LinearLayoutManager) reel.getLayoutManager())
                    .findLastVisibleItemPosition() == reel.getAdapter().getItemCount() - 1);
            // recreate rebuilds the activity the way a rotation does, so the restored spinner has
            // to close itself without the first screen.
            table.screen.recreate();
            // This is the instance shown on the recreated screen. It has closed once it is no
            // longer added.
            SpinAndGoSpinnerDialog spinner = table.shownDialog(SpinAndGoSpinnerDialog.class);
            StandInServerApp.await("the spinner closed", () -> !spinner.isAdded());
        }
    }

    @Test
    public void playerDialogsShowFromASeatTap() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            // A tap on House's seat opens that player's info dialog, and its mute item leads to
            // MutePlayerDialog.
            table.seat(JoinedTable.HOUSE_PLAYER_ID).performClick();
            PlayerInfoDialog info = table.shownDialog(PlayerInfoDialog.class);
            info.getDialog().findViewById(R.id.player_info_dialog_mute_player).performClick();
            table.shownDialog(MutePlayerDialog.class);

            // The HUD frame comes before the dialog, so the dialog reads stats that are already
            // stored for House: vpipPercentage 23 shows as "23%".
            table.receive("{\"Response\":\"TableHudStatistic\",\"TableHudStatistic\":{\"tableId\":" + JoinedTable.RING_TABLE_ID
                    + ",\"hudStatsPerPlayers\":[{\"playerId\":" + JoinedTable.HOUSE_PLAYER_ID
                    + ",\"vpipPercentage\":23,\"prfPercentage\":12,\"threeBetPercentage\":4,\"totalHands\":40}]}}");
            table.activity().showPokerDialog(PlayerHudStatisticsDialog.class,
                    PlayerHudStatisticsDialog.makeBundle(JoinedTable.RING_TABLE_ID, JoinedTable.HOUSE_PLAYER_ID));
            PlayerHudStatisticsDialog hud = table.shownDialog(PlayerHudStatisticsDialog.class);
            TextView vpip = hud.getDialog().findViewById(R.id.hud_statistics_dialog_vpip_amount);
            assertEquals("23%", vpip.getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void handAndLeaveDialogsShowInLandscape() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            PokerTableActivity activity = table.activity();

            activity.showPokerDialog(FoldDialog.class);
            table.shownDialog(FoldDialog.class);
            // RAISE with 1000 fills the confirmation dialog's bundle, and then the shared leave
            // sequence runs in landscape.
            activity.showPokerDialog(AllInConfirmationDialog.class, AllInConfirmationDialog.makeBundle(AllInConfirmationDialog.Action.RAISE, 1000));
            table.shownDialog(AllInConfirmationDialog.class);
            leave(table);
        }
    }

    @Test
    public void tournamentDialogsShowAtATournamentTable() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openTournamentTable();
            PokerTableActivity activity = table.activity();
            // The tournament summary and its currency come from the data model and feed the rebuy,
            // add-on and re-entry bundles.
            TournamentSummaries tournament = table.data.getTournamentSummaries(JoinedTable.TOURNAMENT_ID);
            CurrencyData currency = table.data.getCurrencyForId(tournament.getCurrency());

            activity.showPokerDialog(TournamentInfoDialog.class, TournamentInfoDialog.makeBundle(JoinedTable.TOURNAMENT_TABLE_ID));
            table.shownDialog(TournamentInfoDialog.class);
            activity.showPokerDialog(ReBuyDialog.class, ReBuyDialog.makeBundle(JoinedTable.TOURNAMENT_ID,
                    JoinedTable.TOURNAMENT_TABLE_ID, false, tournament.getBreakEndTimestamp(), -1));
            table.shownDialog(ReBuyDialog.class);
            activity.showPokerDialog(AddOnDialog.class, AddOnDialog.makeBundle(tournament, JoinedTable.TOURNAMENT_TABLE_ID, currency), false);
            table.shownDialog(AddOnDialog.class);
            // The re-entry dialog is shown through its own static show on the support fragment
            // manager, not through showPokerDialog.
            TournamentReEntryDialog.show(activity.getSupportFragmentManager(), tournament, currency);
            table.shownDialog(TournamentReEntryDialog.class);

            // HAND_FOR_HAND on, then the player's TOURNAMENT_END_RESULT.
            table.receive("{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":79,\"IdTable\":" + JoinedTable.TOURNAMENT_TABLE_ID
                    + ",\"IdTournament\":" + JoinedTable.TOURNAMENT_ID + ",\"Value\":1}]}");
            table.shownDialog(HandForHandDialog.class);
            // After the hand-for-hand dialog, the player's end result brings up the tournament-end
            // dialog, and then the table is left.
            bustOut(table);
            leave(table);
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void spinBountyAndEndDialogsShowAtATournamentTableInLandscape() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openTournamentTable();
            PokerTableActivity activity = table.activity();

            // The spinner is given its multiplier and list directly here, not through a server
            // frame as in the spin-and-go tests.
            activity.showPokerDialog(SpinAndGoSpinnerDialog.class, SpinAndGoSpinnerDialog.makeBundle(5, new ArrayList<>(List.of(2, 3, 5, 10))), false);
            table.shownDialog(SpinAndGoSpinnerDialog.class);
            activity.showPokerDialog(PlayAgainTournamentDialog.class, PlayAgainTournamentDialog.makeBundle("$1", 301, "$1,000"), false);
            table.shownDialog(PlayAgainTournamentDialog.class);
            // The tournament's information with its battleships board, as TableViewController's
            // battleships button needs it.
            table.receive("{\"Response\":\"TournamentInformation\",\"TournamentInformation\":{\"IdTournament\":"
                    + JoinedTable.TOURNAMENT_ID + ",\"NbPlayerRegistered\":2,\"Players\":[{\"IdPlayer\":" + JoinedTable.MY_ID
                    + ",\"Name\":\"demo\",\"NbChips\":5000,\"IdTable\":" + JoinedTable.TOURNAMENT_TABLE_ID + "}],"
                    + "\"BattleShipBoardInfo\":{\"IdTournament\":" + JoinedTable.TOURNAMENT_ID + ",\"BoardState\":{\"Board\":"
                    + "[[{\"BlockId\":1,\"Type\":0},{\"BlockId\":2,\"Type\":0}],[{\"BlockId\":3,\"Type\":0},{\"BlockId\":4,\"Type\":0}]],"
                    + "\"SunkenShips\":[]},\"Settings\":{\"Dimension\":2}}}}");
            // BattleShipsDialog takes a null bundle and reads the stored tournament information
            // instead.
            activity.showPokerDialog(BattleShipsDialog.class, null, false);
            table.shownDialog(BattleShipsDialog.class);
            activity.showPokerDialog(SpellInfoDialog.class, SpellInfoDialog.makeBundle(PlayerBountySpells.BountySpellVariant.SCAN_SPELLS));
            table.shownDialog(SpellInfoDialog.class);

            // The server's BountySpellExecuted for a scan cast by the other player.
            table.receive("{\"Response\":\"BountySpellExecuted\",\"BountySpellExecuted\":{\"Spell\":7,"
                    + "\"InitiatorPlayer\":{\"IdPlayer\":" + JoinedTable.HOUSE_PLAYER_ID + ",\"Name\":\"House\",\"Chips\":5000},"
                    + "\"AffectedPlayers\":[{\"IdPlayer\":" + JoinedTable.MY_ID + ",\"Name\":\"demo\",\"Affected\":true}]}}");
            assertTrue(table.shownDialog(SpellExecutedInfoDialog.class).isAdded());
            // The landscape tournament test ends with the same end result and tournament-end
            // dialog as the portrait test, without leaving the table.
            bustOut(table);
        }
    }
}
