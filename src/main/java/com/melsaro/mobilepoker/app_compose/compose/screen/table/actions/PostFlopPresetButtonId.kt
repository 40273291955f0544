/*
 * Maps post-flop bet presets to stored ids, pot multipliers and labels, and fromId turns a stored
 * id back into its preset, so 2004 yields TwoThirdsPot.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import androidx.annotation.StringRes
import com.melsaro.mobilepoker.R

/**
 * Post-flop preset button identifiers with pot multipliers.
 */
enum class PostFlopPresetButtonId(val id: Int, val multiplier: Float, @StringRes val labelResId: Int) {
    NoButton(2000, 0f, R.string.slash),
    HalfPot(2001, 0.5f, R.string.half_pot),
    QuarterPot(2002, 0.25f, R.string.quarter_pot),
    ThirdPot(2003, 0.33f, R.string.third_pot),
    TwoThirdsPot(2004, 2f / 3f, R.string.two_thirds_pot),
    Pot(2005, 1f, R.string.pot),
    ThreeQuartersPot(2006, 0.75f, R.string.three_quarters_pot),
    /**
     * AllIn (-1f) and NoButton (0f) hold no pot fraction, so pot times multiplier gives a negative
     * or zero amount for them.
     */
    AllIn(2007, -1f, R.string.all_in);

    companion object {
        fun fromId(id: Int): PostFlopPresetButtonId? = entries.find { it.id == id }
    }

}
