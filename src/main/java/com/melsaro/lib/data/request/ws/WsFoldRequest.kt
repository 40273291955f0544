/*
 * Fold message for one hand at a table, sent with the bid request type and a fixed amount of -1.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsFoldRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("HandNumber")
    val handNumber: Int
) : MessageRequest(RequestType.BID.value) {

    /**
     * Has a default value, so kotlinx.serialization writes it only when the format sets
     * encodeDefaults.
     */
    @SerialName("Value2")
    val amount: Long = -1

}
