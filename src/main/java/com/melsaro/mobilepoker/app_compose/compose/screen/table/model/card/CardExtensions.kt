/*
 * Maps a card to a drawable resource name and reorders a hand by the player's sort choice. A name
 * is made of prefix, suit and rank, plus an optional variant suffix; hidden cards use only the
 * back name. Suits 0 to 3 and ranks 2 to 14 are accepted, and anything else throws.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card

import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort

fun Card.getCardResourceName(
    cardType: CardType,
    cardVariant: Int? = null,
): String {
    val cardPrefix =
        when (cardType) {
            // Returns at once, with no suit or rank: card_back, or card_back_3 for variant 3.
            CardType.Hidden -> return "card_back${cardVariant?.let { "_$it" }.orEmpty()}"

            CardType.Player ->
                "card_player_"

            CardType.Table ->
                "card_table_"

            CardType.Recent ->
                "card_recent_bar_"

            CardType.History -> "history_card_"
        }

    val isHistory = cardType == CardType.History

    val cardSuit =
        when (suit) {
            0 -> if (isHistory) "hearts_" else "heart_" // hearts
            1 -> if (isHistory) "diamonds_" else "diamond_" // diamonds
            2 -> if (isHistory) "clubs_" else "club_" // clubs
            3 -> if (isHistory) "spades_" else "spade_" // spades
            else -> throw IllegalArgumentException("Wrong suit: $suit")
        }

    val cardNumber =
        when (number) {
            2, 3, 4, 5, 6, 7, 8, 9 -> "$number"
            // Player and history cards spell ten as t: suit 1 gives card_player_diamond_t but
            // card_table_diamond_10. History names also use plural suits, such as
            // history_card_hearts_a_2.
            10 -> if (cardType == CardType.Player || cardType == CardType.History) "t" else "10"
            11 -> "j"
            12 -> "q"
            13 -> "k"
            14 -> "a" // A
            else -> error("Wrong card number $number")
        }

    return "$cardPrefix$cardSuit$cardNumber${cardVariant?.let { "_$it" }.orEmpty()}"
}

/**
 * A null list stays null.
 */
fun List<Card>?.sort(cardSort: PlayerCardSort): List<Card>? = this?.sortCards(cardSort)

private fun List<Card>.sortCards(cardSort: PlayerCardSort): List<Card> =
    when (cardSort) {
        // These choices keep the cards in their given order.
        PlayerCardSort.Default,
        PlayerCardSort.NoUserPreference,
        PlayerCardSort.Hidden,
        -> this

        PlayerCardSort.HighToLow -> sortedByDescending { it.number }
        PlayerCardSort.LowToHigh -> sortedBy { it.number }
        // Orders suits as spades, diamonds, clubs, hearts, with ranks from high to low within a
        // suit; for example, clubs sort before hearts but after diamonds.
        PlayerCardSort.BySuit ->
            sortedWith { card1, card2 ->
                when {
                    card1.suit == card2.suit -> card2.number - card1.number
                    card2.suit == 2 -> if (card1.suit == 0) 1 else -1
                    card1.suit == 2 -> if (card2.suit == 0) -1 else 1
                    else -> card2.suit - card1.suit
                }
            }
    }
