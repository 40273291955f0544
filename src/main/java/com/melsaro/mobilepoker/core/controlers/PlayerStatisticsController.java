/*
 * Forwards table statistics only for tables this client knows. It adds the player's own id on that
 * table and the table currency, so the view can mark its own row and format amounts.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.response.TableStatisticsResponse;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class PlayerStatisticsController extends DefaultController<PlayerStatisticsCallback> {

    private final PokerData pokerData;

    public PlayerStatisticsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleTableStatistics(TableStatisticsResponse data) {
        TableData tableData = pokerData.getTableData(data.getData().getTableId());
        if (tableData != null) {
            dispatchData(callback -> callback.onPlayerStatistics(data.getData().getPlayerStatisticList(), tableData.getMyPlayerId(), tableData.getCurrencyData()));
        }
    }
}
