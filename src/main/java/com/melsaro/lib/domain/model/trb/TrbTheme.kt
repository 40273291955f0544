/*
 * Immutable record of one rakeback theme, holding payout schedules and a nested summary, with
 * every field defaulting to zero, empty or false.
 */
package com.melsaro.lib.domain.model.trb

/**
 * Copy is kept internal like the constructor, so other modules cannot create instances.
 */
@ConsistentCopyVisibility
data class TrbTheme internal constructor(
    val id: Int = 0,
    val name: String = "",
    val maxRakebackPercentage: Double = 0.0,
    val payoutScheduleList: List<PayoutSchedule> = emptyList(),
    val hasUnpaidRakebackHistory: Boolean = false,
    val isActive: Boolean = false,
    val trbThemeSummary: TrbThemeSummary = TrbThemeSummary()
)
