package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Undone by WsUnmutePlayerEmoticonsRequest; the same keys, the player id under Value.
 */
@Serializable
data class WsMutePlayerEmoticonsRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("Value")
    val playerId: Int
) : MessageRequest(RequestType.MUTE_PLAYER_EMOTICONS.value)
