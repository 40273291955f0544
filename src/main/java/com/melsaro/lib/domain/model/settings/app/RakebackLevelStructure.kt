/*
 * Groups rakeback tiers under one currency id with payout schedule values.
 */
package com.melsaro.lib.domain.model.settings.app

/**
 * Every field has a default, so a no-argument call gives an empty structure.
 */
data class RakebackLevelStructure internal constructor(
    val levels: List<RakebackLevel> = emptyList(),
    val currency: Int = 0,
    val lastPayout: String = "",
    val nextPayout: String = "",
    val payoutEvery: Int = 0
)
