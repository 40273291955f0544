package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * WebSocket request for joining a Play Now table.
 *
 * @property tableId The table ID to join.
 */
@Serializable
internal data class WsJoinPlayNowTableRequest(
    @SerialName("IdTable") val tableId: Int
) : MessageRequest(RequestType.JOIN_PLAY_NOW_TABLE.value)
