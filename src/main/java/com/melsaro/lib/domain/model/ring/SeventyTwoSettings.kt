/*
 * Configures the seventy-two side game; RingSettings reads its isEnabled flag.
 */
package com.melsaro.lib.domain.model.ring

data class SeventyTwoSettings(
    val isEnabled: Boolean,
    val bigBlindMultiplier: Double,
    val offsuitOnly: Boolean,
    val excludeShowdownsWins: Boolean,
    val excludePreFlopWins: Boolean
)
