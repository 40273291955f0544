/*
 * Carries one player's data for kotlinx.serialization, mapping each capitalized wire key to a
 * Kotlin property through @SerialName.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input decodes to 0, false or null
 * instead of failing.
 */
@Serializable
data class WsSpellPlayer(
    @SerialName("IdPlayer")
    val playerId: Int = 0,
    @SerialName("Affected")
    val isAffected: Boolean = false,
    @SerialName("InvolvedInSpellExecution")
    val isInvolvedInSpellExecution: Boolean = false,
    @SerialName("UsedImmunity")
    val hasUsedImmunity: Boolean = false,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Chips")
    val chips: Long = 0,
    @SerialName("AvatarURL")
    val avatar: String? = null,
    @SerialName("PlayerSpells")
    val playerSpells: WsPlayerBountySpells? = null
)
