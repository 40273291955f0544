/*
 * Turns table player events from the server into TablePlayerStatusCallback calls for the table on
 * screen. Most handlers look up the TableData by id in the shared PokerData and stop when it is
 * missing or when the id differs from PokerData's active table id. Before dispatching, they add
 * the local member's id, cash balances in the table currency, settings and the server HTTP
 * address. Seat events while the member is on that table's wait list, time bank settings,
 * tournament end results and battleships hit requests are handled without the active-table check.
 * A turn change for the member that the callback did not take falls back to a system notification.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankGetSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankUpdatedSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsAskToHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.ui.table.callbacks.TablePlayerStatusCallback;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class TablePlayerStatusController extends DefaultController<TablePlayerStatusCallback> {

    /**
     * Shared state the handlers read: tables, active table id, member profile, balances, settings
     * and server config.
     */
    private final PokerData pokerData;

    public TablePlayerStatusController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData playerTakeSeatData) {
        // An unknown table id ends handling before the wait-list step, so even a waiting member
        // gets no seat callback for it.
        TableData tableData = pokerData.getTableData(playerTakeSeatData.getIdTable());
        if(tableData == null)
            return;

        // Wait-list seating is offered even when this table is not the one on screen.
        boolean isMyUserWaiting = pokerData.amIOnWaitList(playerTakeSeatData.getIdTable());
        if(isMyUserWaiting) {
            boolean handled = dispatchData(callback -> callback.onWaitingPlayerSeated(playerTakeSeatData.getIdTable()));

            // dispatchData's result gates removal: if it returns false the member stays on the
            // wait list, and a later seat event at this table tries again.
            if(handled) {
                pokerData.removeMeFromWaitList(playerTakeSeatData.getIdTable());
            }
        }

        // A waiting member gets past this check for an inactive table, so the seat callback below
        // also fires for that table; otherwise it only fires for the active table.
        if(!isTableActive(playerTakeSeatData.getIdTable()) && !isMyUserWaiting) {
            return;
        }

        // Compares the seated player's id with the member's id; the flag is passed to the callback
        // to mark the member's own seat.
        boolean isMyUser = playerTakeSeatData.getIdPlayer() == pokerData.getMemberProfile().getId();

        // Both balances are looked up by the table's currency id, so a table in another currency
        // gets the member's balance in that currency.
        PlayerBalanceData playerBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
        long dollarBalance = pokerData.getCashDollarBalance(tableData.getCurrencyData().getId());

        // The buy-chips countdown comes from the message here, whereas handleInfoPlayer uses the
        // buy-chips time stored on the table.
        dispatchData(callback -> callback.playerTakeSeat(tableData, playerTakeSeatData.getPlayerData(), playerBalanceData, dollarBalance, isMyUser, playerTakeSeatData.getSecondsToBuyChips(), pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handlePlayerStatus(PlayerStatusData playerStatusData) {
        TableData tableData = pokerData.getTableData(playerStatusData.getIdTable());
        // Status for background tables is dropped.
        if(tableData == null || !isTableActive(playerStatusData.getIdTable()))
            return;

        // myPlayerData may be null when the member holds no seat here; it is sent alongside the
        // acting player's data.
        PlayerData myPlayerData = tableData.getPlayer(pokerData.getMemberProfile().getId());
        PlayerData playerData = tableData.getPlayer(playerStatusData.getIdPlayer());

        dispatchData(callback -> callback.playerStatus(tableData, myPlayerData, playerStatusData, playerData, pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handleTimeBankSettingsUpdated(TimeBankUpdatedSettingsData timeBankUpdatedSettingsData) {
        // Both time bank messages end in the same refresh, which checks only that the table is
        // known, not that it is active.
        updateTimeBank(timeBankUpdatedSettingsData.getIdTable());
    }

    @Override
    protected void handleTimeBankResponse(TimeBankGetSettingsData timeBankGetSettingsData) {
        updateTimeBank(timeBankGetSettingsData.getIdTable());
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData playerLeaveData) {

        TableData tableData = pokerData.getTableData(playerLeaveData.getIdTable());

        if(tableData == null || !isTableActive(playerLeaveData.getIdTable())) {
            return;
        }

        PlayerData myPlayerData = tableData.getPlayer(pokerData.getMemberProfile().getId());
        // The close flag depends only on whether the member still has PlayerData at this table,
        // not on which player left.
        boolean shouldCloseTable = myPlayerData != null;
        dispatchData(callback -> callback.playerLeave(tableData, myPlayerData, playerLeaveData.getIdPlayer(), shouldCloseTable, pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());

        if(tableData == null || !isTableActive(data.getTableId())) {
            return;
        }

        dispatchData(callback -> callback.playerBuyChips(tableData, data));
    }

    @Override
    protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());

        // Unlike the other handlers, this one also requires the table information to be set.
        if(tableData == null || tableData.getTableInformation() == null || !isTableActive(data.getTableId())) {
            return;
        }

        // A card-replace turn change reuses the ordinary playerTurnChange callback with the
        // customized settings.
        dispatchData(callback -> callback.playerTurnChange(tableData, pokerData.getCustomizedSettingsData()));
    }

    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());

        // No active-table check here, because inactive tables still have to reach the notification
        // step below.
        if(tableData == null || tableData.getTableInformation() == null) {
            return;
        }

        boolean isTableActive = isTableActive(data.getIdTable());
        // result stays false for an inactive table, so the notification check always runs then;
        // the player it compares is read from the turn data stored on tableData, not from data.
        boolean result = false;
        if(isTableActive) {
            result = dispatchData(callback -> callback.playerTurnChange(tableData, pokerData.getCustomizedSettingsData()));
        }

        // Notify me when it is my turn and the turn change was not shown on an active table
        if(!result && tableData.getPlayerTurnChangeData().getIdPlayer() == pokerData.getMemberProfile().getId()) {
            sendPlayerTurnNotificationForActiveTable(tableData, pokerData.getSettings().isTileLobbyEnabled());
        }
    }

    @Override
    protected void handleDealer(DealerData dealerData) {
        // Dealer changes need no TableData, only the active-table match; the callback gets just
        // the dealer's player id.
        if(!isTableActive(dealerData.getIdTable())) {
            return;
        }

        dispatchData(callback -> callback.playerDealer(dealerData.getIdPlayer()));
    }

    @Override
    protected void handleRockPlayer(RockPlayerData rockPlayerData) {
        TableData tableData = pokerData.getTableData(rockPlayerData.getTableId());

        if(tableData == null || !isTableActive(rockPlayerData.getTableId())) {
            return;
        }

        dispatchData(callback -> callback.rockPlayer(tableData));
    }

    @Override
    protected void handleInfoPlayer(InfoPlayerData infoPlayerData) {
        TableData tableData = pokerData.getTableData(infoPlayerData.getTableId());
        PlayerData playerData = infoPlayerData.getPlayerData();
        // The player data inside the message can be null, which ends handling in the same way as
        // an unknown table.
        if(tableData == null || playerData == null || !isTableActive(infoPlayerData.getTableId())) {
            return;
        }
        boolean isMyUser = playerData.getId() == pokerData.getMemberProfile().getId();

        PlayerBalanceData balanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
        long dollarBalance = pokerData.getCashDollarBalance(tableData.getCurrencyData().getId());

        // Player info reuses the take-seat callback, with the buy-chips time stored on the table
        // in place of a countdown from the message.
        dispatchData(callback -> callback.playerTakeSeat(tableData, playerData, balanceData, dollarBalance, isMyUser, tableData.getBuyChipsTime(), pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handleDealerTipStatus(DealerTipStatusData dealerTipStatusData) {
        // Tip status passes through unchanged, for the active table only.
        if(!isTableActive(dealerTipStatusData.getIdTable())) {
            return;
        }

        dispatchData(callback -> callback.dealerTipStatus(dealerTipStatusData));
    }

    @Override
    protected void handleTournamentEndResult(TournamentEndResultData endResultData) {

        // Only the member's own result with a non-zero position is shown; results for other
        // players, or position 0, are ignored.
        if(endResultData.getIdPlayer() != pokerData.getMemberProfile().getId() || endResultData.getPosition() == 0) {
            return;
        }

        // Without summaries for the tournament, the name and player count can't be filled in, so
        // nothing is sent.
        TournamentSummaries summaries = pokerData.getAnyTournamentSummaries(endResultData.getIdTournament());
        if(summaries == null) {
            return;
        }

        CurrencyData currencyData = pokerData.getCurrencyForId(summaries.getCurrency());

        // The message object is filled in place before dispatch, so the callback receives it with
        // the tournament name and registered-player count set.
        endResultData.setTournamentName(summaries.getName());
        endResultData.setNumberOfPlayers(summaries.getNbPlayerRegistered());

        // The last argument is true when the tournament's bounty is above zero; for example, a
        // bounty of 5 gives true and 0 gives false.
        dispatchData(callback -> callback.playerDroppedOutOfTournament(endResultData, currencyData, summaries.getBounty() > 0));
    }

    @Override
    protected void handleBattleShipsAskToHit(BattleShipsAskToHitData battleShipsAskToHitData) {
        // Forwarded with no table lookup and no active-table filter.
        dispatchData(callback -> callback.onBattleShipAskToHit(battleShipsAskToHitData.getIdTable()));
    }

    /**
     * A table counts as active only when its id equals PokerData's active table id.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    /**
     * Hand replays never raise a notification; otherwise the table's id, type and name go to
     * NotificationController with the tile lobby flag.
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

    private void updateTimeBank(int tableId) {
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData == null) {
            return;
        }

        // Runs for any known table; the member's own data and the table's time bank setting go to
        // the callback.
        dispatchData(callback -> callback.updateTimeBank(tableId, tableData.getMyData(), tableData.getTimeBankSetting()));
    }
}
