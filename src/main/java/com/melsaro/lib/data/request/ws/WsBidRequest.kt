/*
 * Serializable message request placing a bid for one hand at a table, tagged with the BID request
 * type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBidRequest(@SerialName("IdTable") val tableId: Int,
                        @SerialName("HandNumber") val handNumber: Int,
                        @SerialName("Value2") val amount: Long) : MessageRequest(RequestType.BID.value) {

    init {
        // Runs on every construction: an amount of 0 passes, while -1 throws
        // IllegalArgumentException.
        require(amount >= 0) { "Bid amount value must be larger then zero or zero if it is check" }
    }

}
