/*
 * Turns server rabbit hunting messages into callback calls, but only for a table that PokerData
 * knows and marks as active. Each handler looks the table up by id, checks isTableActive, and then
 * dispatches. Messages for unknown or inactive tables are dropped without any notice.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HideRabbitHuntingButtonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class RabbitHuntingController extends DefaultController<RabbitHuntingCallback> {

    private final PokerData pokerData;

    public RabbitHuntingController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleRabbitHunting(RabbitHuntingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        // A null tableData means the table is unknown. The active check compares the id with
        // pokerData.getActiveTableId(), so a message for table 7 is ignored while table 3 is
        // active.
        if (tableData != null && isTableActive(data.getTableId())) {
            dispatchData(callback -> callback.offerRabbitHunting(tableData));
        }
    }

    @Override
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            // The starting player must be found in the stored table data; an unknown player id
            // drops the message.
            PlayerData playerData = tableData.getPlayer(data.getPlayerId());
            if (playerData != null && isTableActive(data.getTableId())) {
                dispatchData(callback -> callback.rabbitHuntingStarted(playerData, data.getTableId()));
            }
        }
    }

    @Override
    protected void handleHideRabbitHunting(HideRabbitHuntingButtonData data) {
        // Only the table id is passed on, yet the table must still exist in PokerData for anything
        // to be dispatched.
        if (pokerData.getTableData(data.getTableId()) != null && isTableActive(data.getTableId())) {
            dispatchData(callback -> callback.hideRabbitHuntingButton(data.getTableId()));
        }
    }

    private boolean isTableActive(int tableId) {
    	return tableId == pokerData.getActiveTableId();
    }
}
