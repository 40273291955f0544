package com.melsaro.lib.domain.model.tournament

import com.melsaro.lib.domain.model.table.common.player.MysteryBountyToken
import com.melsaro.lib.domain.model.table.common.player.PlayerBountySpells

/**
 * The constructor is internal; code outside this module gets instances through
 * dummyTournamentPlayer.
 */
data class TournamentPlayer internal constructor(
    val name: String? = null,
    val playerId: Int = 0,
    val nbChips: Long = 0,
    val tableId: Int = 0,
    /**
     * This is the final position of the player in a tournament. This is 0 (the default
     * value) while a player is still standing in the cash game/tournament.
     */
    val positionEnded: Int = 0,
    val endingPrice: Long = 0,
    val bounty:Long = 0,
    val bountyEarned:Long = 0,
    val nbRebuy: Int = 0,
    val nbAddOn: Int = 0,
    val isCelebrity:Boolean = false,
    val playerBountySpells: PlayerBountySpells? = null,
    val battleShipsToken: MysteryBountyToken? = null,
) {
    companion object {
        /**
         * Every other field keeps its default, so the player has a null name, no bounty or spells,
         * and positionEnded 0, meaning still standing.
         */
        fun dummyTournamentPlayer(playerId: Int, nbChips: Long): TournamentPlayer =
            TournamentPlayer(playerId = playerId, nbChips = nbChips)
    }
}
