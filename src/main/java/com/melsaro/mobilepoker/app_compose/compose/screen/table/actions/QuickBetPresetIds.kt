/*
 * Holds the preset ids picked for three pre-flop and three post-flop buttons, each with a separate
 * Nl set, as plain Int ids that the matching enum's fromId can turn back into a preset. The
 * defaults differ by set: pre-flop ends on Pot but pre-flop Nl on FourBb, and post-flop ends on
 * Pot but post-flop Nl on AllIn. Six Long fields hold an entered percentage, one per post-flop
 * button.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

/**
 * State class to hold user's preset button selections.
 */
data class QuickBetPresetIds(
    // Pre-flop presets
    val preFlopButton1: Int = PreFlopPresetButtonId.TwoBb.id,
    val preFlopButton2: Int = PreFlopPresetButtonId.ThreeBb.id,
    val preFlopButton3: Int = PreFlopPresetButtonId.Pot.id,
    // Pre-flop Nl presets
    val preFlopNlButton1: Int = PreFlopPresetButtonId.TwoBb.id,
    val preFlopNlButton2: Int = PreFlopPresetButtonId.ThreeBb.id,
    val preFlopNlButton3: Int = PreFlopPresetButtonId.FourBb.id,
    // Post-flop presets
    val postFlopButton1: Int = PostFlopPresetButtonId.HalfPot.id,
    val postFlopButton2: Int = PostFlopPresetButtonId.TwoThirdsPot.id,
    val postFlopButton3: Int = PostFlopPresetButtonId.Pot.id,
    // Post-flop Nl presets
    val postFlopNlButton1: Int = PostFlopPresetButtonId.HalfPot.id,
    val postFlopNlButton2: Int = PostFlopPresetButtonId.TwoThirdsPot.id,
    val postFlopNlButton3: Int = PostFlopPresetButtonId.AllIn.id,
    // Post-flop entered percentages
    val postFlopButton1Percent: Long = NO_PERCENT_ENTERED,
    val postFlopButton2Percent: Long = NO_PERCENT_ENTERED,
    val postFlopButton3Percent: Long = NO_PERCENT_ENTERED,
    // Post-flop Nl entered percentages
    val postFlopNlButton1Percent: Long = NO_PERCENT_ENTERED,
    val postFlopNlButton2Percent: Long = NO_PERCENT_ENTERED,
    val postFlopNlButton3Percent: Long = NO_PERCENT_ENTERED
) {
    companion object {
        /**
         * All six percent fields start with this value, so a field still equal to it was never
         * given a percentage.
         */
        const val NO_PERCENT_ENTERED: Long = -10000L
    }
}
