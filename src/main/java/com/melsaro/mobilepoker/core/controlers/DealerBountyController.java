/*
 * Relays bounty ring award and collect messages to the UI, but only for the table currently active
 * in PokerData. Both handlers look up the table by the message's id and drop the message when that
 * table is unknown or inactive. Otherwise they pass the stored TableData together with the server
 * HTTP address.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class DealerBountyController extends DefaultController<DealerBountyCallback>{

    private final PokerData pokerData;

    public DealerBountyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    @Override
    protected void handleBountyRingAward(BountyRingData message) {
        TableData tableData = pokerData.getTableData(message.getTableId());

        // Activity is checked using the stored table's own id. A null table short-circuits before
        // getTableInformation is called.
        if(tableData == null || !isTableActive(tableData.getTableInformation().getId())) return;

        dispatchData(callback -> callback.bountyAwarded(tableData, message, pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handleBountyRingCollect(BountyRingData message) {
        TableData tableData = pokerData.getTableData(message.getTableId());

        if(tableData == null || !isTableActive(tableData.getTableInformation().getId())) return;

        dispatchData(callback -> callback.bountyCollected(tableData, message, pokerData.getServerConfigData().getServerHttp()));
    }
}
