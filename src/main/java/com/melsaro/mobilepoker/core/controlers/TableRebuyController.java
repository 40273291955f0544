/*
 * Prompts the local member to rebuy, re-enter or take an add-on through TableRebuyCallback,
 * reading tables, balances and the active table id from the shared PokerData. A rebuy request that
 * names the member but is not shown on the active table falls back to a turn notification through
 * NotificationController. Add-on and end-of-hand prompts are sent only for the active table.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerReEntryData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.ui.table.callbacks.TableRebuyCallback;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class TableRebuyController extends DefaultController<TableRebuyCallback> {

    private final PokerData pokerData;

    public TableRebuyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void askPlayerReBuyData(AskPlayerRebuyData askPlayerRebuyData) {
        TableData tableData = pokerData.getTableData(askPlayerRebuyData.getIdTable());
        // A null player list is rejected here, because the for-each loop below would throw on it.
        if(tableData == null || askPlayerRebuyData.getPlayerIdList() == null) {
            return;
        }

        boolean isForMe = false;
        // Stops at the first id equal to the member's; an empty list leaves isForMe false, and
        // then nothing is sent.
        for(long playerForReBuy: askPlayerRebuyData.getPlayerIdList()) {

            if(playerForReBuy == pokerData.getMemberProfile().getId()){
                isForMe = true;
                break;
            }
        }

        boolean showReBuyDialog = false;
        // Because of the && short-circuit, PokerUtil.shouldJumpToTable is evaluated only when the
        // request is for the member.
        boolean shouldLeaveFreeRollTable = isForMe && PokerUtil.shouldJumpToTable(tableData, pokerData);

        if(isTableActive(askPlayerRebuyData.getIdTable()) && isForMe) {

            PlayerBalanceData playerBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
            long dollarBalance = pokerData.getCashDollarBalance(tableData.getCurrencyData().getId());

            // dispatchData's result is stored even when shouldLeaveFreeRollTable makes the lambda
            // skip askPlayerReBuy; that case is excluded again in the check below.
            showReBuyDialog = dispatchData(callback -> {
                if(!shouldLeaveFreeRollTable) {
                    callback.askPlayerReBuy(tableData, playerBalanceData, dollarBalance);
                }
            });
        }

        // The notification fires when the request is for the member, the free-roll leave flag is
        // false and no dialog dispatch succeeded, for example when the table is not the active one
        // or dispatchData returned false.
        if(isForMe && !shouldLeaveFreeRollTable && !showReBuyDialog) {
            sendPlayerTurnNotificationForActiveTable(tableData, pokerData.getSettings().isTileLobbyEnabled());
        }
    }

    @Override
    protected void handleEndOfHand(EndOfHandData endOfHandData) {
        TableData tableData = pokerData.getTableData(endOfHandData.getIdTable());
        if(tableData == null || !isTableActive(endOfHandData.getIdTable())) {
            return;
        }

        PlayerBalanceData playerBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
        long dollarBalance = pokerData.getCashDollarBalance(tableData.getCurrencyData().getId());

        // No check that the member is on a rebuy list here; every end of hand at the active table
        // re-sends askPlayerReBuy with fresh balances.
        dispatchData(callback -> callback.askPlayerReBuy(tableData, playerBalanceData, dollarBalance));
    }

    @Override
    protected void askPlayerReEntryData(AskPlayerReEntryData askPlayerReEntryData) {
        // The tournament id is narrowed to int for the summaries lookup, and the currency is
        // resolved from those summaries inside the callback lambda.
        TournamentSummaries summaries = pokerData.getAnyTournamentSummaries((int) askPlayerReEntryData.getTournamentId());
        dispatchData(callback -> callback.askPlayerReEntry(summaries, askPlayerReEntryData.getTableId(), pokerData.getCurrencyForId(summaries.getCurrency())));
    }

    @Override
    protected void handleAskPlayerAddOnData(AskPlayerAddOnData askPlayerAddOnData) {
        TableData tableData = pokerData.getTableData(askPlayerAddOnData.getIdTable());
        // An add-on prompt needs stored add-on data on the table, the member's own player id and
        // the active table; the last check inlines isTableActive.
        if(tableData == null || tableData.getAskPlayerAddOnData() == null
                || askPlayerAddOnData.getPlayerId() != tableData.getMyPlayerId()
                || askPlayerAddOnData.getIdTable() != pokerData.getActiveTableId()) {
            return;
        }

        dispatchData(callback -> callback.askPlayerAddOn(tableData));
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    /**
     * Same hand-replay filter and notification call as in the player status controller.
     */
    private void sendPlayerTurnNotificationForActiveTable(TableData tableData, boolean tileActiveLobby) {
        if(tableData.isHandReplay()) {
            return;
        }

        int idTable = tableData.getTableSummariesData().getId();
        String tableName = tableData.getTableSummariesData().getName();
        int tableType = tableData.getTableSummariesData().getType();

        NotificationController.getInstance().createPlayerTurnChangeNotification(idTable, tableType, tableName, tileActiveLobby);
    }
}
