/*
 * Callback that delivers transaction history rows as TransactionsHistoryData items.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.core.controlers.Callback;

import java.util.List;

public interface TransactionsHistoryCallback extends Callback {
    void transactionsHistory(List<TransactionsHistoryData> transactionsHistoryItems);
}
