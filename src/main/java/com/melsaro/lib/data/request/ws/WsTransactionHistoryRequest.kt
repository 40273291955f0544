/*
 * Defines a serializable message request sending a currency id under the key "Currency", tagged
 * with the TRANSACTION_HISTORY type value.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsTransactionHistoryRequest(
    @SerialName("Currency")
    val currencyId: Int
) : MessageRequest(type = RequestType.TRANSACTION_HISTORY.value)
