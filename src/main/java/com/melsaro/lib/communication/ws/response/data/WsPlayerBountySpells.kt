package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.common.player.PlayerBountySpells
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsPlayerBountySpells(

    @SerialName("BountySpell")
    val bountySpell: WsPlayerSpell? = null,

    @SerialName("EarnedSpells")
    val earnedSpells: List<WsPlayerSpell>? = null,
) {
    fun toDomain(): PlayerBountySpells {
        // An absent field stays null here; it never becomes an empty list.
        return PlayerBountySpells(
            bountySpell = bountySpell?.toDomain(),
            earnedSpells = earnedSpells?.map { it.toDomain() },
        )
    }
}
