/*
 * Contract for storing transactions and reading them back per currency and category; the limit and
 * offset values are shared compile-time constants.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionCategoryType;

import java.util.List;

public interface TransactionsPokerData {

    int INITIAL_LIMIT   = 200;
    int STANDARD_LIMIT  = 80;
    int NO_OFFSET       = 0;

    void addTransactions(List<Transaction> transactionList);
    List<Transaction> getTransactions(int currencyId, TransactionCategoryType categoryType);
}
