/*
 * Immutable record pairing a min and max bound with a multiplier.
 */
package com.melsaro.lib.domain.model.trb

/**
 * Makes copy() internal like the constructor, so only this module builds instances.
 */
@ConsistentCopyVisibility
data class PayoutSchedule internal constructor(
    val min: Int = 0,
    val max: Int = 0,
    val multiplier: Double = 0.0
)
