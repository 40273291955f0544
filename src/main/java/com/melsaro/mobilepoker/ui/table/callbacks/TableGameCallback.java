/*
 * Declares the hand lifecycle events for a table view: hand start and end with a hand number, pot
 * moves and splits, pot results, wins, bids, returned money, per-player chip updates, pauses,
 * folds and status changes. All methods are abstract, so an implementer must handle every one. All
 * but one pass the current TableData.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface TableGameCallback extends Callback {

    void handStart(TableData table, int handNumber);

    void splitPot(TableData tableData);

    void moveToPot(TableData tableData);

    void  handEnd(TableData tableData, CustomizedSettingsData customizedSettingsData, int handNumber);

    void potResult(TableData tableData, PotData potData);

    void onGameWon(TableData tableData, WinnerData winnerData);

    /**
     * The action type is passed as a separate argument beside the bid data.
     */
    void bid(TableData tableData, PlayerBidData playerBidData, PlayerBidData.Type bidActionType);

    void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData);

    /**
     * The player id and amount are passed separately from the table, and the amount is a long like
     * other money values here.
     */
    void updatePlayerMoneyOnTheTable(TableData tableData, int playerId, long amount);

    /**
     * Gets only a long pause time and a table id, with no TableData, so the receiver must find the
     * table state itself.
     */
    void gamePause(long gamePauseUntil, int tableId);

    void fold(TableData tableData, int playerId);

    void gameStatusChanged(TableData tableData, CustomizedSettingsData customizedSettingsData, GameStatusChangedData gameStatusChangedData);

}
