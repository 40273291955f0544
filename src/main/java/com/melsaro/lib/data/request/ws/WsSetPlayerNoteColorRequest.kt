/*
 * Serializable request that pairs a player id with a note colour string under
 * SET_PLAYER_NOTE_COLOR.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields use generic serial names: the player id maps to Value and the colour to Str1.
 */
@Serializable
data class WsSetPlayerNoteColorRequest(
    @SerialName("Value") val playerId: Int,
    @SerialName("Str1") val noteColor: String,
) : MessageRequest(RequestType.SET_PLAYER_NOTE_COLOR.value)
