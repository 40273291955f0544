/*
 * Callback that delivers a list of transactions together with a CurrencyData.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.core.controlers.Callback;

import java.util.List;

public interface TransactionsCallback extends Callback {

    void onTransactions(List<Transaction> transactions, CurrencyData currencyData);

}
