/*
 * Holds a template id, entry fee, player id and table id; the companion supplies a fixed sample
 * with ids 1 and fee 1000.
 */
package com.melsaro.lib.domain.model.tournament

@ConsistentCopyVisibility
data class PlayAgainTournament internal constructor(
    val templateId: Long,
    val entryFee: Long,
    val playerId: Int,
    val tableId: Int
) {
    companion object {
        val dummyPlayAgainTournament = PlayAgainTournament(1,1000,1,1)
    }
}
