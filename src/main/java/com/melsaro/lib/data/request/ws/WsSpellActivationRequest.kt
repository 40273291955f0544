/*
 * Serializable request built on MessageRequest with the SPELL_ACTIVATION type code. It names a
 * table and a spell variant, and may name a selected player.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsSpellActivationRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("Value2")
    val selectedPlayerId: Int = 0,
    @SerialName("Value")
    val spellVariant: Int,
) : MessageRequest(RequestType.SPELL_ACTIVATION.value)
