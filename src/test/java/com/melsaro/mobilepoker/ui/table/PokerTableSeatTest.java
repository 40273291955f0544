package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.leavetable.LeaveTableConfirmationDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.leavetable.LeaveTableDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The seated player's way out, through the leave button's dialog: sitting out and coming back
 * with "I'm back", getting up from the seat, and leaving the table, each answered by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableSeatTest {

    /** The leave button of the table screen, and the dialog it opens. */
    private static LeaveTableDialog leaveDialog(JoinedTable table) throws Exception {
        table.activity().findViewById(R.id.leave_table_button).performClick();
        return table.shownDialog(LeaveTableDialog.class);
    }

    private static long cash(JoinedTable table) {
        return table.data.getCashCurrencyBalance(table.ring().getCurrencyData().getId()).getValue();
    }

    @Test
    public void sittingOutSkipsHandsUntilImBack() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();

            // The first hand is given up; before the next one the player sits out.
            View page = table.awaitMyTurn();
            page.findViewById(R.id.game_commands_fold).performClick();
            table.shownDialog(FoldDialog.class).getDialog().findViewById(R.id.foldDialogFoldBtn).performClick();
            long handAfterFold = ring.getTableInformation().getHandNumber();
            leaveDialog(table).getDialog().findViewById(R.id.leave_table_dialog_sitout_next_hand).performClick();
            View imBack = page.findViewById(R.id.table_seat_out_i_am_back);
            JoinedTable.await("I'm back offered", imBack::isShown);

            // Alone with the house, no hand is dealt while the player sits out.
            long sitOutSince = System.currentTimeMillis();
            JoinedTable.await("the next hand's delay", () -> System.currentTimeMillis() - sitOutSince > 5_000);
            assertEquals(handAfterFold, ring.getTableInformation().getHandNumber());

            imBack.performClick();
            JoinedTable.await("I'm back gone", () -> !imBack.isShown());
            table.awaitMyTurn();
            assertTrue(ring.getTableInformation().getHandNumber() > handAfterFold);
        }
    }

    /** The account's chips on tables, as the server's balance messages give them. */
    private static long onTables(JoinedTable table) {
        for (PlayerBalanceData balance : table.data.getPlayerBalanceList()) {
            if (balance.getType() == AccountType.CASH_ON_TABLE.getValue() && balance.getCurrency() == 1) {
                return balance.getValue();
            }
        }
        return 0;
    }

    @Test
    public void leavingTheSeatThenTheTable() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();
            JoinedTable.await("chips on the table", () -> onTables(table) > 0);

            // Getting up (folding a running hand) takes the chips back to cash; the table stays
            // open.
            long cash = cash(table);
            leaveDialog(table).getDialog().findViewById(R.id.leave_table_dialog_leave_seat).performClick();
            JoinedTable.await("the seat given up", () -> ring.getMyData() == null);
            JoinedTable.await("the chips back in cash", () -> onTables(table) == 0 && cash(table) > cash);
            table.seat(-11);
            assertFalse(table.activity().isFinishing());

            // Seated again, leaving the table (confirmed) also takes the chips home and closes the
            // table screen.
            table.takeSeatAndBuyChips();
            JoinedTable.await("chips on the table again", () -> onTables(table) > 0);
            leaveDialog(table).getDialog().findViewById(R.id.leave_table_dialog_leave_table).performClick();
            table.shownDialog(LeaveTableConfirmationDialog.class).getDialog()
                    .findViewById(R.id.leave_tournament_dialog_proceed).performClick();
            JoinedTable.await("the table screen closed", () -> table.activity().isFinishing());
            assertNull(table.data.getTableData(JoinedTable.RING_TABLE_ID));
            JoinedTable.await("the chips home", () -> onTables(table) == 0);
        }
    }
}
