package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request for hand replay.
 *
 * @param handId - the hand to replay
 */
@Serializable
data class WsHandReplayRequest(
    @SerialName("Value") val handId: Long,
) : MessageRequest(RequestType.HAND_REPLAY.value)
