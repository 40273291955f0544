/*
 * Maps round phases to integer codes and groups the triple-draw betting and card-replacing phases.
 */
package com.melsaro.lib.domain.model.table.common

enum class RoundStatus(val value: Int) {
    WAITING_PLAYERS(1),
    PRE_FLOP(2),
    FLOP(3),
    TURN(4),
    RIVER(5),
    SHOWDOWN(6),
    SEVENTH_STREET(8),
    TRIPLE_DRAW_BETTING_ROUND_1(9),
    REPLACE_CARDS_1(11),
    TRIPLE_DRAW_BETTING_ROUND_2(12),
    REPLACE_CARDS_2(13),
    TRIPLE_DRAW_BETTING_ROUND_3(14),
    REPLACE_CARDS_3(15),
    TRIPLE_DRAW_BETTING_ROUND_4(16);

    fun isCardReplacing() = when (this) {
        REPLACE_CARDS_1,
        REPLACE_CARDS_2,
        REPLACE_CARDS_3 -> true
        else -> false
    }


    /**
     * Only the four triple-draw betting rounds count, not the replace phases between them.
     */
    fun isDrawRound() = when (this) {
        TRIPLE_DRAW_BETTING_ROUND_1,
        TRIPLE_DRAW_BETTING_ROUND_2,
        TRIPLE_DRAW_BETTING_ROUND_3,
        TRIPLE_DRAW_BETTING_ROUND_4 -> true
        else -> false
    }

    companion object {
        /**
         * A linear scan over entries; codes with no entry, such as 7 or 10, throw instead of
         * returning null.
         */
        fun from(value: Int) = RoundStatus.entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("Invalid RoundStatus value: $value")
    }
}
