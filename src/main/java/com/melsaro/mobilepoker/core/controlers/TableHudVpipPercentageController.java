/*
 * Forwards a table's player VPIP map to its callbacks whenever a HUD statistics message arrives
 * for a table known to PokerData.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TableHudStatistic;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class TableHudVpipPercentageController extends DefaultController<TableHudVpipPercentageCallback> {
    private final PokerData pokerData;

    public TableHudVpipPercentageController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleTableHudStatistics(TableHudStatistic statistic) {
        TableData tableData = this.pokerData.getTableData(statistic.getTableId());
        if (tableData != null) {
            // Only the statistic's table id is read; the map comes from the stored TableData, so a
            // statistic for an unknown table sends nothing.
            dispatchData(callback -> callback.onPlayersHudVpipPercentagesUpdated(
                tableData.getPlayerVpipList(), statistic.getTableId()));
        }
    }
}
