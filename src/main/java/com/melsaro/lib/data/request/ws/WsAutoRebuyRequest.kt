package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * WebSocket request per auto rebuy
 */
@Serializable
internal data class WsAutoRebuyRequest(
    @SerialName("IdTable") val tableId: Int,
    @SerialName("Value2") val autoRebuyIfChoice: Int,
    @SerialName("Value3") val autoRebuyThenChoice: Int
) : MessageRequest(type = RequestType.SET_AUTO_REBUY_CASH_GAMES.value)
