/*
 * Describes a serializable theme whose payout tiers arrive under the JSON key payoutSchedules and
 * fill payoutScheduleList.
 */
package com.melsaro.lib.communication.retrofit.player.trb.themes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as zero, null or false.
 */
@Serializable
class ApiTrbTheme(
    val id: Int = 0,
    val name: String? = null,
    val maxRakebackPercentage: Double = 0.0,
    @SerialName("payoutSchedules") val payoutScheduleList: List<ApiPayoutSchedule>? = null,
    val hasUnpaidRakebackHistory: Boolean = false,
    val isActive: Boolean = false
)
