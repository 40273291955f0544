/*
 * Describes a playing card by number and suit plus display flags, with a factory for sample cards.
 */
package com.melsaro.lib.domain.model.table.common

data class Card internal constructor(
    val number: Int,
    val suit: Int,
    val isHidden: Boolean = false,
    val isPublic: Boolean = false,
    val isRabbitHunting: Boolean = false,
    val isFaded: Boolean = false,
) {
    companion object {
        val dummyCard = Card(2, 1)

        /**
         * Copies dummyCard, so every flag stays false and only number and suit change; suit
         * defaults to 1.
         */
        fun dummyCardAt(number: Int, suit: Int = 1): Card {
            return dummyCard.copy(number = number, suit = suit)
        }
    }
}
