/*
 * Opens the buy-chips dialog on request, but only for the active table. Both balances passed to
 * the callback are looked up by the currency id of that table.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDataTableId;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class OpenBuyChipsDialogController extends DefaultController<OpenBuyChipsDialogCallback> {

    private final PokerData pokerData;

    public OpenBuyChipsDialogController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleOpenBuyChipsDialog(LocalDataTableId localDataTableId) {
        TableData activeTable = pokerData.getActiveTable();

        // A request naming any table other than the active one is ignored.
        if (activeTable != null && activeTable.getTableInformation().getId() == localDataTableId.getTableId()) {
            // The currency and dollar balances are both read using the active table's currency id.
            dispatchData(callback -> callback.openBuyChipsDialog(
                    activeTable,
                    pokerData.getCashCurrencyBalance(activeTable.getCurrencyData().getId()),
                    pokerData.getCashDollarBalance(activeTable.getCurrencyData().getId())
                )
            );
        }
    }
}
