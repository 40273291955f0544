/*
 * Builds the socket message that mucks cards for one hand at a table, tagged with the MUCK_CARDS
 * request type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsHideCardsRequest(
    @SerialName("IdTable") val tableId: Int,
    @SerialName("HandNumber") val handNumber: Int
) : MessageRequest(
    type = RequestType.MUCK_CARDS.value
) {
    /**
     * Serialized as Value2; starts at 0 and only this class can change it.
     */
    @SerialName("Value2")
    var showHideCardsValue: Int = 0
        private set
}
