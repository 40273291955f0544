/*
 * Serializable message of type RequestType.GIFT_UNLOCK that carries a gift id and an amount.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The gift id and amount are serialized under the generic keys Value and Value2, and the amount is
 * a Long.
 */
@Serializable
data class WsGiftUnlockRequest(
    @SerialName("Value") val giftId: Int,
    @SerialName("Value2") val amount: Long,
) : MessageRequest(RequestType.GIFT_UNLOCK.value)
