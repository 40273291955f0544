/*
 * Builds the websocket request that replaces a tip at a table, sending the table id as "IdTable"
 * and the Long amount as "Value".
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsTipReplaceRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("Value")
    val amount: Long
) : MessageRequest(
    type = RequestType.TIP_REPLACE.value
)
