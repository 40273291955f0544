/*
 * Builds a serializable change-password message that sends the player's password under the key
 * Str1.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The request type is fixed in the superclass call, so callers supply only the password.
 */
@Serializable
data class WsChangePasswordRequest(
    /**
     * Contraseña del jugador
     */
    @SerialName("Str1")
    val password: String
) : MessageRequest(
    type = RequestType.CHANGE_PASSWORD.value
)
