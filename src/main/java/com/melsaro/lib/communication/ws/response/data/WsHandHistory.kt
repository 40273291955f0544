/*
 * Deserializes a hand-history payload; a missing "Hands" key leaves handData null, and a missing
 * "NearHandNumber" key yields 0.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsHandHistory(
    @SerialName("Hands")
    val handData: List<WsHand>? = null,
    @SerialName("NearHandNumber")
    val nearHandNumber: Long = 0
)
