/*
 * Forwards call-time status changes by handing the whole active table to the callback instead of
 * the received list.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public class PlayerCallTimeController extends DefaultController<PlayerCallTimeCallback> {

    private final PokerData pokerData;

    public PlayerCallTimeController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerCallTimeStatus(List<PlayerCallTimeData> data) {
        // The active table is read inside the dispatched lambda; when there is none, the callback
        // is not called.
        dispatchData(callback -> {
            TableData table = pokerData.getActiveTable();
            if (table != null) {
                callback.onPlayersCallTimeStatusChanged(table);
            }
        });
    }
}
