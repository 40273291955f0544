/*
 * Immutable table preferences: three turn times, display and input flags, and two integer modes,
 * all defaulting to zero or false.
 */
package com.melsaro.lib.domain.model.settings.table

/**
 * copy() stays internal like the constructor, so other modules cannot build altered instances.
 */
@ConsistentCopyVisibility
data class TableSettings internal constructor(
    val timeToPlayFast: Int = 0,
    val timeToPlayNormal: Int = 0,
    val timeToPlayHyper: Int = 0,
    val showOneChip: Boolean = false,
    val showPlayerTableSessionStats: Boolean = false,
    val shouldHoldemCardsBeNextToEachOther: Boolean = false,
    val enableBidKeyboard: Boolean = false,
    val showTableInfo: Boolean = false,
    val showPotWithRakeAmount: Boolean = false,
    val cardSortingEnabled: Boolean = false,
    val chipSliderMode: Int = 0,
    val cardSortType: Int = 0
)
