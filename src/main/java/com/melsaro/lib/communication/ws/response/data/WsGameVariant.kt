/*
 * Holds one websocket filter entry. A missing Variant field deserializes as 0.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsGameVariant(
    @SerialName("Variant")
    val variant: Int = 0
)
