/*
 * Builds the serializable withdrawal message payload and passes the WITHDRAWAL request type value
 * to MessageRequest.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsWithdrawalRequest(
    @SerialName("Str2") val gatewayName: String,
    @SerialName("Value2") val amount: Long,
    @SerialName("Currency") val currencyId: Int,
    @SerialName("Str1") val extraInfo: String = ""
) : MessageRequest(RequestType.WITHDRAWAL.value)
