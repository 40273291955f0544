/*
 * Immutable Snapshot that keeps transactions in separate lists for balance, deposit, withdraw,
 * cash games, tournaments, casino and extra, plus a history list, each empty by default.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.transactions.Transaction
import com.melsaro.lib.domain.model.transactions.TransactionHistory

data class TransactionsSnapshot internal constructor(
    val balanceTransactions: List<Transaction> = emptyList(),
    val depositTransactions: List<Transaction> = emptyList(),
    val withdrawTransactions: List<Transaction> = emptyList(),
    val cashGamesTransactions: List<Transaction> = emptyList(),
    val tournamentsTransactions: List<Transaction> = emptyList(),
    val casinoTransactions: List<Transaction> = emptyList(),
    val extraTransactions: List<Transaction> = emptyList(),
    val transactionsHistory: List<TransactionHistory> = emptyList()
) : Snapshot
