/*
 * Serializable request that sends a table id and hand number under the JSON keys IdTable and
 * HandNumber. It uses the MUCK_CARDS type code given to MessageRequest.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsShowCardsRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("HandNumber")
    val handNumber: Int,
) : MessageRequest(RequestType.MUCK_CARDS.value) {
    /**
     * Fixed at 1 and kept outside the constructor. kotlinx.serialization leaves a default-valued
     * property out of the output unless encodeDefaults is enabled.
     */
    @SerialName("Value2")
    val showHideCardsValue: Int = 1
}
