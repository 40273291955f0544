/*
 * Enumerates hand categories, each tied to an integer code that from() turns back into an entry.
 */
package com.melsaro.lib.domain.model.table.common

enum class HandType(internal val value: Int) {
    Unknown(-1),
    Hidden(0),
    High(1),
    Pair(2),
    TwoPair(3),
    Triple(4),
    Straight(5),
    Flush(6),
    FullHouse(7),
    FourOfKind(8),
    StraightFlush(9),

    /**
     * Badugi codes grow with card count, from 100 for one card up to 103 for four.
     */
    Badugi1Card(100),
    Badugi2Cards(101),
    Badugi3Cards(102),
    Badugi4Cards(103),

    Lo(200);

    companion object {
        // Values without a matching entry map to Unknown.
        internal fun from(value: Int): HandType = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
