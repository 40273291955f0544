package com.melsaro.lib.domain.model.table.common

/**
 * Data třída pro reprezentaci výherce (ů) v jednotlivém potu
 *
 * @property playerId                   id hráče
 * @property amountWon                  velikost výhry
 * @property handType                   druh kombinace, která postupila do vyhodnocení
 * @property cards                      seznam karet, ze kterých může být vytvořena pětice (hand.cards + pokerpot.cards)
 */
@ConsistentCopyVisibility
data class PotWinner internal constructor(
    val playerId: Int,
    val amountWon: Long,
    val handType: HandType,
    val cards: List<Card>? //hand.cards + pokerpot.cards
) {
    companion object {
        /**
         * The only way outside this module to build a winner; cards may be null and is passed
         * through unchanged.
         */
        fun dummyPotWinner(playerId: Int, amountWon: Long, handType: HandType, cards: List<Card>?) = PotWinner(
            playerId = playerId,
            amountWon = amountWon,
            handType = handType,
            cards = cards
        )
    }
}
