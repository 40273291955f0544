/*
 * Deserializes a hand-replay payload; when keys are absent, "Error" and "HandNumber" default to 0,
 * and "Events" (a list of ServerMessage) stays null.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsHandReplay(
    @SerialName("Error")
    val error: Int = 0,
    @SerialName("HandNumber")
    val handNumber: Long = 0,
    @SerialName("Events")
    val events: List<ServerMessage>? = null
)
