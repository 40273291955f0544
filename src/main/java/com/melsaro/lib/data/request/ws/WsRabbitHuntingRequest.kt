/*
 * Websocket request of type RABBIT_HUNTING naming both the table and the hand, under IdTable and
 * HandNumber.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsRabbitHuntingRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("HandNumber")
    val handNumber: Int
) : MessageRequest(RequestType.RABBIT_HUNTING.value)
