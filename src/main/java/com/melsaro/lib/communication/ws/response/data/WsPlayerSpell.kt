/*
 * Decodes a websocket player-spell payload and converts it to the domain PlayerSpell, mapping
 * integer variant and status codes through BountySpellVariant.from and BountySpellStatus.from.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.common.player.PlayerSpell
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellStatus
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsPlayerSpell(
    @SerialName("SpellVariant") val spellVariant: Int = 0,
    @SerialName("Status") val status: Int = 0,
    @SerialName("UseSpellAgainst") val useSpellAgainst: List<Int>? = null,
) {
    /**
     * A null or absent UseSpellAgainst list becomes empty, so the domain object never holds null.
     */
    fun toDomain() = PlayerSpell(
        spellVariant = BountySpellVariant.from(spellVariant),
        status = BountySpellStatus.from(status),
        useSpellAgainst = useSpellAgainst ?: emptyList(),
    )
}
