/*
 * Carries a websocket request to unmute a player's emoticons at a table, tagged with its request
 * type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The player id travels under the Value key.
 */
@Serializable
data class WsUnmutePlayerEmoticonsRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("Value")
    val playerId: Int
) : MessageRequest(RequestType.UNMUTE_PLAYER_EMOTICONS.value)
