/*
 * Forwards jackpot wins for tables known to PokerData and adds that table's currency.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class JackpotController extends DefaultController<JackpotCallback> {
    private final PokerData pokerData;

    public JackpotController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleJackpotWon(JackpotWonData jackpotWonData) {
        // Wins for tables not found in PokerData are dropped.
        TableData tableData = pokerData.getTableData(jackpotWonData.getTableId());
        if (tableData != null) {
            // The id passed on comes from the table's own information, not from the message.
            dispatchData(
                    callback -> callback.onJackpotWon(
                            jackpotWonData,
                            tableData.getCurrencyData(),
                            tableData.getTableInformation().getId()
                    )
            );
        }
    }
}
