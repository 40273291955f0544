/*
 * Turns local discard and card-selection requests and server replace-over events into view
 * callbacks for draw-game tables. Unlike TripleDrawSubController it changes no table state; it
 * only reads PokerData to pick the table and to attach the server address from the server config.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class TripleDrawTableController extends DefaultController<TripleDrawTableCallback> {
    private final PokerData pokerData;


    public TripleDrawTableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDiscardCount(LocalDiscardCardCountData discardCardCountData) {
        // The table id comes from the active table, not from the request.
        dispatchData(callback -> callback.discardCardCountChanged(discardCardCountData.getCount(), pokerData.getActiveTableId()));
    }

    @Override
    protected void handleDiscardCards(LocalDiscardCardsData localDiscardCardsData) {
        // Table, hand number and the replace-none choice all come from the request unchanged.
        dispatchData(callback -> callback.discardSelectedCards(localDiscardCardsData.getTableId(), localDiscardCardsData.getHandNumber(), localDiscardCardsData.isReplaceNone()));
    }

    @Override
    protected void handleReplaceCardsOver(ReplaceCardsOverData replaceCardsOverData) {
        TableData tableData = pokerData.getTableData(replaceCardsOverData.getTableId());
        if(tableData != null && tableData.getTableInformation() != null) {
            PlayerData player = tableData.getPlayer(replaceCardsOverData.getPlayerId());
            // Replace events for tables other than the active one are not shown; e.g. with table 7
            // active, an event for table 3 dispatches nothing.
            if (player != null && isTableActive(replaceCardsOverData.getTableId())) {
                dispatchData(callback -> callback.playerReplacedCards(player, tableData, pokerData.getServerConfigData().getServerHttp()));
            }
        }
    }

    @Override
    protected void handleSelectCard(LocalCardSelectedData localCardSelectedData) {
        TableData tableData = pokerData.getActiveTable();
        // Card selection always targets the active table and is dropped when there is none or its
        // getMyData() is null.
        if(tableData != null && tableData.getMyData() != null) {
            dispatchData(callback -> callback.selectCard(tableData, localCardSelectedData.getIndex(), localCardSelectedData.isSelected(), pokerData.getServerConfigData().getServerHttp()));
        }
    }


    /**
     * Compares against the active table id read from PokerData at each call.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }
}
