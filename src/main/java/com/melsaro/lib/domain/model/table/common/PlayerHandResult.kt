/*
 * Records a player's final hand category and optional cards, with the same fields as HandStrength.
 */
package com.melsaro.lib.domain.model.table.common

@ConsistentCopyVisibility
data class PlayerHandResult internal constructor(val playerId: Int, val handType: HandType, val cards: List<Card>?) {
    companion object {
        /**
         * Unlike HandStrength's factory, this one lets the caller supply the player id.
         */
        fun dummyPlayerHandResult(playerId: Int, handType: HandType, cards: List<Card>?) : PlayerHandResult {
            return PlayerHandResult(playerId, handType, cards)
        }
    }
}
