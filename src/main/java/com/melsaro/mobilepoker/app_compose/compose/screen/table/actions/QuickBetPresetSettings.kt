/*
 * Turns stored quick-bet button ids, plus a stored percent for post-flop slots, into
 * QuickBetPreset values ready to render. Pre-flop ids go through PreFlopPresetButtonId. All-in and
 * pot are pot-based, while the rest are fixed multiples that are not pot-based. Post-flop ids in
 * the percent range become pot fractions taken from the stored percent, and other post-flop ids go
 * through PostFlopPresetButtonId. The extension functions at the end resolve three slots each and
 * drop the disabled ones.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import com.melsaro.mobilepoker.R

/**
 * These six ids take their size from the slot's stored percent, not from a fixed enum multiplier.
 */
private val POST_FLOP_PERCENT_BUTTON_IDS = 3001..3006

/**
 * A negative value means no percent is set and yields an empty label. Integer division truncates,
 * so 3350 gives "33%".
 */
private fun percentLabel(percentScaledBy10000: Long): String =
    if (percentScaledBy10000 < 0) "" else "${percentScaledBy10000 / 100}%"

/**
 * Resolves the button id the user picked for this street into a ready-to-render preset.
 * Returns null for a disabled slot (unknown button id, or the NoButton sentinel).
 */
fun resolveQuickBetPreset(
    buttonId: Int,
    percentScaledBy10000: Long,
    isPreFlop: Boolean,
): QuickBetPreset? = if (isPreFlop) {
    val preFlop = PreFlopPresetButtonId.fromId(buttonId) ?: return null
    when (preFlop) {
        PreFlopPresetButtonId.NoButton -> null
        PreFlopPresetButtonId.AllIn -> QuickBetPreset(
            labelResId = preFlop.labelResId,
            multiplier = -1f,
            isPotBased = true,
        )
        PreFlopPresetButtonId.Pot -> QuickBetPreset(
            labelResId = preFlop.labelResId,
            multiplier = 1f,
            isPotBased = true,
        )
        else -> QuickBetPreset(
            labelResId = preFlop.labelResId,
            multiplier = preFlop.multiplier(),
            isPotBased = false,
        )
    }
} else when {
    // This range is tested before PostFlopPresetButtonId.fromId, so these ids never reach that
    // lookup.
    buttonId in POST_FLOP_PERCENT_BUTTON_IDS -> {
        val percentLabel = percentLabel(percentScaledBy10000)
        // For 7500, the label is "75%" and the multiplier is 0.75. For a negative value, the
        // enter_percent resource is shown instead and the multiplier is coerced to 0.
        QuickBetPreset(
            labelResId = if (percentLabel.isEmpty()) R.string.enter_percent else null,
            label = percentLabel.ifEmpty { null },
            multiplier = percentScaledBy10000.coerceAtLeast(0) / 10000f,
            isPotBased = true,
        )
    }
    else -> {
        val postFlop = PostFlopPresetButtonId.fromId(buttonId) ?: return null
        if (postFlop == PostFlopPresetButtonId.NoButton) null else QuickBetPreset(
            labelResId = postFlop.labelResId,
            multiplier = postFlop.multiplier,
            isPotBased = true,
        )
    }
}

/**
 * AllIn, Pot and NoButton are handled before this is called, so only the remaining ids fall to 0f.
 */
private fun PreFlopPresetButtonId.multiplier(): Float = when (this) {
    PreFlopPresetButtonId.TwoBb -> 2f
    PreFlopPresetButtonId.ThreeBb -> 3f
    PreFlopPresetButtonId.FourBb -> 4f
    PreFlopPresetButtonId.FiveBb -> 5f
    PreFlopPresetButtonId.TenBb -> 10f
    else -> 0f
}

/**
 * The percent argument is ignored on the pre-flop path. The result keeps slot order and holds zero
 * to three entries.
 */
fun QuickBetPresetIds.preFlopLimitPresets(): List<QuickBetPreset> =
    listOfNotNull(
        resolveQuickBetPreset(preFlopButton1, percentScaledBy10000 = 0, isPreFlop = true),
        resolveQuickBetPreset(preFlopButton2, percentScaledBy10000 = 0, isPreFlop = true),
        resolveQuickBetPreset(preFlopButton3, percentScaledBy10000 = 0, isPreFlop = true),
    )

fun QuickBetPresetIds.preFlopNoLimitPresets(): List<QuickBetPreset> =
    listOfNotNull(
        resolveQuickBetPreset(preFlopNlButton1, percentScaledBy10000 = 0, isPreFlop = true),
        resolveQuickBetPreset(preFlopNlButton2, percentScaledBy10000 = 0, isPreFlop = true),
        resolveQuickBetPreset(preFlopNlButton3, percentScaledBy10000 = 0, isPreFlop = true),
    )

/**
 * Limit and no-limit tables read separate id and percent fields.
 */
fun QuickBetPresetIds.postFlopLimitPresets(): List<QuickBetPreset> =
    listOfNotNull(
        resolveQuickBetPreset(postFlopButton1, postFlopButton1Percent, isPreFlop = false),
        resolveQuickBetPreset(postFlopButton2, postFlopButton2Percent, isPreFlop = false),
        resolveQuickBetPreset(postFlopButton3, postFlopButton3Percent, isPreFlop = false),
    )

fun QuickBetPresetIds.postFlopNoLimitPresets(): List<QuickBetPreset> =
    listOfNotNull(
        resolveQuickBetPreset(postFlopNlButton1, postFlopNlButton1Percent, isPreFlop = false),
        resolveQuickBetPreset(postFlopNlButton2, postFlopNlButton2Percent, isPreFlop = false),
        resolveQuickBetPreset(postFlopNlButton3, postFlopNlButton3Percent, isPreFlop = false),
    )
