/*
 * Turns text card codes and websocket card lists into domain Card values.
 */
package com.melsaro.lib.core.extensions

import com.melsaro.lib.communication.ws.response.data.servermsgdata.CardData
import com.melsaro.lib.domain.model.table.common.Card

/**
 * Parse cards from strings like "As", "Kh", "10d", "5s".
 */
fun cardFrom(card: String): Card {
    // The suit is the last character, read case-insensitively: h=0, d=1, c=2, s=3. An empty string
    // fails here on a negative index.
    val suit = when (card.substring(card.length - 1).lowercase()) {
        "h" -> 0
        "d" -> 1
        "c" -> 2
        "s" -> 3
        else -> throw IllegalArgumentException("Not valid card suit")
    }
    // The rank is everything before the suit, so "Kh" gives Card(13, 0) and "10d" gives Card(10,
    // 1). A non-numeric rank such as "Xd" throws NumberFormatException.
    val number = when (card.dropLast(1).lowercase()) {
        "t" -> 10
        "j" -> 11
        "q" -> 12
        "k" -> 13
        "a" -> 14
        else -> {
            card.dropLast(1).lowercase().toInt()
        }
    }
    return cardFromRaw(number, suit)
}

fun cardFromRaw(number: Int, suit: Int): Card {
    return Card(number, suit)
}

/**
 * List of CardData → List of domain Card
 */
fun List<CardData?>?.toCards(): List<Card> {
    return (this?.filterNotNull()?.map { it.toDomain() } ?: emptyList()).toMutableList()
}
