/*
 * Models one transaction decoded from JSON with capitalized keys, and computes a numeric timestamp
 * from its date text when each instance is built.
 */
package com.melsaro.lib.communication.retrofit.transaction

import com.melsaro.lib.util.parseDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiTransaction(
    @SerialName("Id")
    val id: Long,
    @SerialName("TransactionType")
    val transactionType: String,
    @SerialName("Date")
    val date: String,
    @SerialName("Description")
    val description: String,
    @SerialName("Amount")
    val amount: Long,
    @SerialName("Currency")
    val currencyId: Int,
    @SerialName("Balance")
    val balance: Long,
) {
    /**
     * A null result from parseDate becomes 0, so timestamp always holds a value.
     */
    val timestamp: Long = date.parseDate()?.time ?: 0
}
