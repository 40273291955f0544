/*
 * Message asking to leave a table, which passes RequestType.LEAVE_TABLE.value to MessageRequest.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The table id is serialized under the key IdTable, not tableId.
 */
@Serializable
data class WsLeaveTableRequest(
    @SerialName("IdTable")
    val tableId: Int
) : MessageRequest(RequestType.LEAVE_TABLE.value)
