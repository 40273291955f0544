/*
 * Message asking to register for the next tournament of a template, with its request type taken
 * from REGISTER_TO_NEXT_SNG_TOURNAMENT.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The template id is serialized under the key Value, not templateId.
 */
@Serializable
data class WsRegisterToNextTournamentRequest(
    @SerialName("Value")
    val templateId: Long
) : MessageRequest(type = RequestType.REGISTER_TO_NEXT_SNG_TOURNAMENT.value)
