/*
 * Deposit request sent over the websocket, tagged with the deposit request type code that is
 * passed to the base class.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization writes each field under its SerialName key, so the amount goes out as
 * Value2 and the gateway as Value.
 */
@Serializable
class WsDepositRequest(
    @SerialName("Str2")
    val gatewayName: String?,
    @SerialName("Value3")
    val currency: Int,
    @SerialName("Value2")
    val amount: Long,
    @SerialName("Value")
    val gateway: Int,
    @SerialName("Str1")
    val promoCode: String
) : MessageRequest(RequestType.DEPOSIT.value)
