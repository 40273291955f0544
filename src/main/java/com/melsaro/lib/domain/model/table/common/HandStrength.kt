/*
 * Carries a player id, hand category and optional cards for one hand.
 */
package com.melsaro.lib.domain.model.table.common

@ConsistentCopyVisibility
data class HandStrength internal constructor(val playerId: Int, val handType: HandType, val cards: List<Card>?)  {
    companion object {
        fun dummyHandStrength(handType: HandType, cards: List<Card>?) : HandStrength {
            // The player id is fixed at 1 here.
            return HandStrength(1, handType, cards)
        }
    }
}
