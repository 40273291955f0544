/*
 * Maps stored integer codes onto player profitability tiers.
 */
package com.melsaro.lib.domain.model.table.common.player

enum class PlayerProfitability(val value: Int) {
    NoProfitability(0), Loosing(1), Neutral(2), Profitable(4), Shark(8);

    companion object {
        fun from(value: Int): PlayerProfitability {
            // Only exact matches count, so a combined value such as 6 returns NoProfitability.
            return entries.find { it.value == value } ?: NoProfitability
        }
    }
}
