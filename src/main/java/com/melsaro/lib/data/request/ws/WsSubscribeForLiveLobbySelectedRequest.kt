/*
 * Builds a serializable websocket request that subscribes to the live lobby for one selected
 * table, sending its id under the key IdTable.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsSubscribeForLiveLobbySelectedRequest(
    @SerialName("IdTable") val tableId: Int,
) : MessageRequest(RequestType.SUBSCRIBE_LIVE_LOBBY_SELECTED.value)
