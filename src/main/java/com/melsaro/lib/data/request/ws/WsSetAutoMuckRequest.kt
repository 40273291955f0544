/*
 * Serializable request that carries an on/off flag under the SET_AUTO_MUCK request type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsSetAutoMuckRequest(
    val enabled: Boolean,
) : MessageRequest(RequestType.SET_AUTO_MUCK.value) {
    /**
     * Derived from enabled, never passed in: true becomes 1 and false becomes 0, with serial name
     * Value.
     */
    @SerialName("Value") val value: Int = if (enabled) 1 else 0
}
