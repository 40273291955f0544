/*
 * Builds the serializable websocket message that turns a table's straddle on or off, tagged with
 * the SET_STRADDLE request type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsSetStraddleRequest(
    @SerialName(value = "IdTable")
    val tableId: Int,
    val isStraddleOn: Boolean
) : MessageRequest(
    type = RequestType.SET_STRADDLE.value,
) {
    /**
     * Fixed at construction from isStraddleOn: true is sent as 1 and false as 0, under the
     * lowercase "value" key.
     */
    @SerialName(value = "value")
    val straddleValue: Int = if (isStraddleOn) 1 else 0 // 1 - ON, 0 - OFF
}
