/*
 * Answers local player-info and folded-card requests by adding state from PokerData. Player info
 * gains the server image address and the member's money on the table; folded cards gain the
 * table's card configuration and whether the player is the local one.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class PlayerInfoController extends DefaultController<PlayerInfoCallback> {

    private final PokerData pokerData;

    public PlayerInfoController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerInfo(LocalPlayerInfoData data) {
        // Money on the table is looked up only for the local player, in the request's currency;
        // other players get 0.
        long cashDollarData = 0;
        if (data.isMe()) {
            cashDollarData = pokerData.getCashDollarOnTable(data.getCurrencyData().getId(), data.getTableId());
        }
        // Final copy so the lambda can capture the value.
        long finalCashDollarData = cashDollarData;
        dispatchData(callback -> callback.onPlayerInfo(data.isMe(), pokerData.getServerConfigData().getServerHttp(), data.getPlayerData(), data.getNote(),
                data.getNoteColorId(), data.getCurrencyData(), data.getTableId(), finalCashDollarData));
    }

    @Override
    protected void handlePlayerShowFoldedCards(LocalPlayerShowFoldedCardsData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;
        // Folded cards are shown only for the currently active table; known but inactive tables
        // are ignored.
        if (data.getTableId() == pokerData.getActiveTableId()) {
            dispatchData(callback -> callback.onShowFoldedCards(data.getPlayerData(), tableData.getCardConfig(),
                    data.isShowCards(), tableData.isMe(data.getPlayerData().getId()), data.getTableId()));
        }
    }
}
