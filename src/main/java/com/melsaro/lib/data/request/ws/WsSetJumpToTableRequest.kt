/*
 * Serializable request that carries an on/off flag under the SET_JUMP_TO_TABLE request type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsSetJumpToTableRequest(
    val enable: Boolean,
) : MessageRequest(RequestType.SET_JUMP_TO_TABLE.value) {
    /**
     * Derived from enable: true becomes 1 and false becomes 0, with serial name Value.
     */
    @SerialName("Value") val value: Int = if (enable) 1 else 0
}
