/*
 * Maps pre-flop bet presets to stored ids and label resources, with no multiplier unlike the
 * post-flop enum, and fromId turns a stored id back into its preset.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import androidx.annotation.StringRes
import com.melsaro.mobilepoker.R

/**
 * Pre-flop preset button identifiers.
 */
enum class PreFlopPresetButtonId(val id: Int, @StringRes val labelResId: Int) {
    NoButton(1000, R.string.slash),
    TwoBb(1001, R.string.two_bb),
    ThreeBb(1002, R.string.three_bb),
    FourBb(1003, R.string.four_bb),
    FiveBb(1004, R.string.five_bb),
    TenBb(1005, R.string.ten_bb),
    AllIn(1006, R.string.all_in),
    Pot(1007, R.string.pot);

    companion object {
        /**
         * Ids outside 1000–1007, including the post-flop 2000-range ids, return null.
         */
        fun fromId(id: Int): PreFlopPresetButtonId? = entries.find { it.id == id }
    }

}
