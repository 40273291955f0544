/*
 * Immutable record of a tournament table's active-player count and the minimum active-player count
 * required for spell use.
 */
package com.melsaro.lib.domain.model.table.tournament.spell

@ConsistentCopyVisibility
data class BountyNoSpellZone internal constructor(
        val tableId: Int,
        val tournamentId: Int,
        val numberOfActivePlayers: Int,
        val minActivePlayersRequiredForSpellUse: Int,
)
