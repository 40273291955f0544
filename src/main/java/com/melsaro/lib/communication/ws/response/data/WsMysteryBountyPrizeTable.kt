/*
 * Parses a tournament's mystery bounty prize table from JSON; conversion keeps only the rows, not
 * the id.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.tournament.multiday.MysteryBountyPrize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsMysteryBountyPrizeTable(
    @SerialName("IdTournament") val idTournament: Int = 0,
    @SerialName("PrizeTable") val prizeTableList: MutableList<WsMysteryBountyPrize?>? = null,
) {
    fun toDomain(): MutableList<MysteryBountyPrize>? {
        // Null rows are skipped; a missing table returns null, and an empty one returns an empty
        // list.
        return prizeTableList
            ?.filterNotNull()
            ?.map {
                it.toDomain()
            }
            ?.toMutableList()
    }
}
