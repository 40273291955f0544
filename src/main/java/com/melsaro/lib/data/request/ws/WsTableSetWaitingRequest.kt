/*
 * Serializable message that adds a table to, or removes it from, the waiting list, typed
 * TABLE_SET_WAITING.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id goes out as IdTable; joinWaitList keeps its own name, and join turns it into Value2, so
 * true gives 1.
 */
@Serializable
internal data class WsTableSetWaitingRequest(
    @SerialName("IdTable") val tableId: Int,
    val joinWaitList: Boolean
) : MessageRequest(RequestType.TABLE_SET_WAITING.value) {
    // Numeric form of joinWaitList sent alongside it
    @SerialName("Value2") val join: Int = if (joinWaitList) 1 else 0
}
