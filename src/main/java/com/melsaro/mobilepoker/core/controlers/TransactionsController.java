/*
 * On any transactions event, ignores the delivered list and sends the callbacks the
 * balance-category transactions stored in PokerData together with the default currency.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionCategoryType;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.cashier.TransactionsCallback;

import java.util.List;

public class TransactionsController extends DefaultController<TransactionsCallback> {

    private final PokerData pokerData;



    public TransactionsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }



    @Override
    protected void handleTransactions(List<Transaction> list) {
        // Both values are read inside the lambda, when each callback runs, so they reflect
        // PokerData at that moment.
        dispatchData(callback -> callback.onTransactions(pokerData.getTransactionList(TransactionCategoryType.BALANCE), pokerData.getDefaultCurrency()));
    }
}
