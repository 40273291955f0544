/*
 * Holds one serializable payout tier; any absent field decodes as zero.
 */
package com.melsaro.lib.communication.retrofit.player.trb.themes

import kotlinx.serialization.Serializable

@Serializable
data class ApiPayoutSchedule(
    val min: Int = 0,
    val max: Int = 0,
    val multiplier: Double = 0.0
)
