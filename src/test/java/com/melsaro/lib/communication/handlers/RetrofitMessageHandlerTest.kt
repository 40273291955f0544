/*
 * Checks that RetrofitMessageHandler, writing into its own PokerSnapshot, puts every transaction
 * of a TRANSACTIONS answer in the balance list in order and each one in the category list its type
 * selects.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.transaction.ApiTransaction
import com.melsaro.lib.communication.retrofit.transaction.ApiTransactions
import com.melsaro.lib.core.repository.data.PokerSnapshot
import org.junit.Assert.assertEquals
import org.junit.Test

class RetrofitMessageHandlerTest {

    private val snapshot = PokerSnapshot()
    private val handler = RetrofitMessageHandler(snapshot)

    @Test
    fun transactionsAreSortedByTheCategoryOfTheirType() {
        // The type string fills two fields; every other value is the same for each transaction.
        fun tx(id: Long, type: String) = ApiTransaction(id, type, "2024-06-01T12:00:00Z", type, 100, 1, 1000)
        val list = listOf(tx(41, "Deposit"), tx(42, "BuyChips"), tx(43, "TournamentEntryFee"), tx(44, "Jackpot"))

        handler.handle(ApiTransactions(list), RetrofitRequestType.TRANSACTIONS)

        val transactions = snapshot.transactionsSnapshot.value
        assertEquals(listOf(41L, 42L, 43L, 44L), transactions.balanceTransactions.map { it.id })
        assertEquals(listOf(41L), transactions.depositTransactions.map { it.id })
        assertEquals(listOf(42L), transactions.cashGamesTransactions.map { it.id })
        assertEquals(listOf(43L), transactions.tournamentsTransactions.map { it.id })
        // "Jackpot" fits no named category and lands in the extra list, checked by its server
        // value.
        assertEquals(listOf("Jackpot"), transactions.extraTransactions.map { it.serverValue })
    }
}
