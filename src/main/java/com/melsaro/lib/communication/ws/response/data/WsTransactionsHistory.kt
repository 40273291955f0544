package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.transactions.TransactionHistory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key still decodes; for example, an absent Amount
 * gives 0 and an absent Date gives null.
 */
@Serializable
data class WsTransactionsHistory(
    @SerialName("Date") val date: String? = null,
    @SerialName("Deposit") val deposit: Boolean = false,
    @SerialName("Amount") val amount: Long = 0,
    @SerialName("Currency") val currency: Int = 0,
    @SerialName("Status") val status: Int = 0,
    @SerialName("ExtraInfo") val extraInfo: String? = null,
    @SerialName("ReceiptUrl") val receiptUrl: String? = null,
    @SerialName("Type") val type: Int = 0,
) {
    /**
     * Copies each value unchanged, defaults included.
     */
    fun toDomain() = TransactionHistory(
        date = date,
        deposit = deposit,
        amount = amount,
        currency = currency,
        status = status,
        extraInfo = extraInfo,
        receiptUrl = receiptUrl,
        type = type
    )
}
