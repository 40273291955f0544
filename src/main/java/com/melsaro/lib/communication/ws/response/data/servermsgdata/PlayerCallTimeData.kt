/*
 * Holds a player's call-time state at one table, decoded from JSON with kotlinx.serialization and
 * mapped from the payload's PascalCase keys.
 */
package com.melsaro.lib.communication.ws.response.data.servermsgdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the payload decode to zero, false or null
 * instead of failing; activatedAt is kept as a raw string.
 */
@Serializable
data class PlayerCallTimeData(
    @SerialName("IdPlayer")
    val playerId: Int = 0,
    @SerialName("IdTable")
    val tableId: Int = 0,
    @SerialName("CanLeaveTable")
    val canLeaveTable: Boolean = false,
    @SerialName("IsActivated")
    val isActivated: Boolean = false,
    @SerialName("ActivatedAt")
    val activatedAt: String? = null,
    @SerialName("CallTimeDuration")
    val callTimeDurationSeconds: Int = 0,
    @SerialName("CallTimeExpired")
    val isExpired: Boolean = false
)
