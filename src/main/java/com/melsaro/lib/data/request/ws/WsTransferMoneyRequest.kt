/*
 * Carries a websocket money-transfer message, tagged with the transfer-money request type through
 * its MessageRequest parent.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields use generic wire keys, and reason defaults to an empty string when it is not supplied.
 */
@Serializable
data class WsTransferMoneyRequest(
    @SerialName("Value")
    val amount: Long,
    @SerialName("Value2")
    val currencyId: Int,
    @SerialName("Str1")
    val usernameReceivingMoney: String,
    @SerialName("Str2")
    val reason: String = ""
) : MessageRequest(RequestType.TRANSFER_MONEY.value)
