/*
 * Maps stored integer codes onto age rank levels.
 */
package com.melsaro.lib.domain.model.table.common.player

enum class PlayerAge(val value: Int) {
    NoRank(0), Rank1(1), Rank2(2), Rank3(4);

    companion object {
        fun from(value: Int): PlayerAge {
            // A code with no exact match, such as 3, falls back to NoRank.
            return entries.find { it.value == value } ?: NoRank
        }
    }

}
