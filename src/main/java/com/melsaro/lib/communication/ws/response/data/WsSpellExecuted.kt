/*
 * Maps one serialized message with keys Spell, InitiatorPlayer, AffectedPlayers, Chips, Value and
 * Text onto typed properties through kotlinx.serialization.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the input decode as 0 or null instead of
 * failing.
 */
@Serializable
data class WsSpellExecuted(
    @SerialName("Spell") val variant: Int = 0,
    @SerialName("InitiatorPlayer") val initiatorPlayer: WsSpellPlayer? = null,
    @SerialName("AffectedPlayers") val affectedPlayers: List<WsSpellPlayer>? = null,
    @SerialName("Chips") val chips: Long = 0,
    @SerialName("Value") val value: Long = 0,
    @SerialName("Text") val text: String? = null,
)
