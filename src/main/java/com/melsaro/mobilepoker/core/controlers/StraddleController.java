/*
 * On each private player data message, forwards the table named in it to straddle callbacks, but
 * only when data for that table exists and it is the active table.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Controller, that notifies about straddle status changes of the active table on player private data messages
 */

public class StraddleController extends DefaultController<StraddleCallback> {
    private final PokerData pokerData;

    public StraddleController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerPrivateData(PlayerPrivateData data) {
        TableData table;
        table = pokerData.getTableData(data.getTableId());
        // Messages for tables that are not active, or whose id has no stored table data, are
        // dropped, so callbacks never receive a non-active table.
        if (table == null || !isTableActive(data.getTableId())) return;
        dispatchData(straddleCallback -> straddleCallback.onStraddleStatusChanged(table));
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }
}
