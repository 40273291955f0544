/*
 * Records a player's time bank start and remaining balance on their PlayerData for any known
 * table, then tells TimeBankCallback only when that table is the active one.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class TimeBankController extends DefaultController<TimeBankCallback> {

    private static final int MILLISECONDS_IN_SECOND = 1000;

    private final PokerData pokerData;

    public TimeBankController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleTimeBankUsing(TimeBankStatusData timeBankStatusData) {
        TableData tableData = pokerData.getTableData(timeBankStatusData.getTableId());
        if(tableData == null || tableData.getTableSummariesData() == null) {
            return;
        }

        // Inactive tables still get their PlayerData updated below; only the callback is skipped
        // for them.
        boolean isActiveTable = pokerData.getActiveTableId() == timeBankStatusData.getTableId();

        PlayerData playerData = tableData.getPlayer(timeBankStatusData.getPlayerId());
        if(playerData == null) {
            return;
        }

        playerData.setTimeBankStarted(System.currentTimeMillis());
        // Seconds become milliseconds, with the long cast placed before the multiply so large
        // balances don't overflow int; 30 s gives 30000 ms.
        playerData.setTimeBalanceMillis(timeBankStatusData.getTimeBalance() * (long) MILLISECONDS_IN_SECOND);

        if(isActiveTable) {
            dispatchData(callback -> {
                callback.onTimeBankStart(timeBankStatusData.getTableId(), timeBankStatusData.getPlayerId(), timeBankStatusData.getTimeBalance() * (long) MILLISECONDS_IN_SECOND, tableData.isMe(playerData.getId()));
            });
        }
    }
}
