/*
 * Carries a player id and note text as a SET_PLAYER_NOTE message request.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On the wire the player id is serialized under the key Value and the note under Str1, not under
 * the property names.
 */
@Serializable
data class WsSetPlayerNoteRequest(
	// playerID
	@SerialName("Value")
	val playerId: Int,
	// note
	@SerialName("Str1")
	val message: String
) : MessageRequest(type = RequestType.SET_PLAYER_NOTE.value)
