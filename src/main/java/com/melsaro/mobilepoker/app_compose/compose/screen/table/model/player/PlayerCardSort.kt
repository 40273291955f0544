/*
 * Maps integer codes to card sort options; the negative codes mark a hidden sort or no user
 * preference.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

enum class PlayerCardSort(val value: Int) {
    Hidden(-2),
    NoUserPreference(-1),
    Default(0),
    HighToLow(1),
    LowToHigh(2),
    BySuit(3);

    companion object {
        /**
         * Each code is unique, so each key maps to exactly one entry; for example, from(2) gives
         * LowToHigh.
         */
        private val map = PlayerCardSort.entries.associateBy { it.value }

        // Unknown values fall back to NoUserPreference
        fun from(value: Int) = map[value] ?: NoUserPreference
    }
}
