/*
 * Decodes a bounty spell configuration, defaulting absent keys to -1, 0 and false, and converts it
 * to the domain model.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.tournament.BountySpellConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBountySpellConfiguration(
    @SerialName("IdBountySpellTemplate") val idBountySpellTemplate: Int = -1,
    @SerialName("MinPlayersRequredToActivateSpell") val minPlayersRequredToActivateSpell: Int = 0,
    @SerialName("EnableSpellWithRebuy") val isEnableSpellWithRebuy: Boolean = false,
) {
    /**
     * Drops idBountySpellTemplate and passes only the player threshold and rebuy flag, by position
     * and in that order.
     */
    fun toDomain(): BountySpellConfiguration {
        return BountySpellConfiguration(
            minPlayersRequredToActivateSpell,
            isEnableSpellWithRebuy,
        )
    }
}
