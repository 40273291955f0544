package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * WebSocket request for joining a table.
 *
 * @property tableId The table ID to join.
 * @property password Optional table password.
 */
@Serializable
internal data class WsJoinTableRequest(
    @SerialName("IdTable") val tableId: Int,
    @SerialName("Str1") val password: String? = null
) : MessageRequest(RequestType.JOIN_TABLE.value)
