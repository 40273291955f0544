/*
 * Relays transaction history entries to the callbacks unchanged, with no filtering or lookup in
 * shared data.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryCallback;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;

import java.util.List;

public class TransactionsHistoryController extends DefaultController<TransactionsHistoryCallback> {

    @Override
    protected void handleTransactionHistory(List<TransactionsHistoryData> list) {
        dispatchData(callback -> callback.transactionsHistory(list));
    }
}
