/*
 * Immutable value naming block ids, as Long, for one table and tournament.
 */
package com.melsaro.lib.domain.model.table.tournament.battleship

@ConsistentCopyVisibility
data class BattleshipAutoHit internal constructor(
    val blockIds: List<Long>,
    val tableId: Int,
    val tournamentId: Int
)
