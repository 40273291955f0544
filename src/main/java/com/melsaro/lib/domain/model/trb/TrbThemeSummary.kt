/*
 * Immutable rakeback summary for one theme, implementing ResponseData, with zero or empty defaults
 * throughout.
 */
package com.melsaro.lib.domain.model.trb

import com.melsaro.lib.communication.retrofit.ResponseData

/**
 * Keeps the generated copy internal, matching the constructor, so only this module builds or
 * alters instances.
 */
@ConsistentCopyVisibility
data class TrbThemeSummary internal constructor(
    val themeId: Int = 0,
    val vpipPercentage: Int = 0,
    val multiplier: Double = 0.0,
    val trbPercentage: Int = 0,
    val rakePaid: Long = 0L,
    val expectedRakeback: Long = 0L,
    val currencyId: Int = 0,
    val rakebackHistoryList: List<RakebackHistory> = emptyList()
) : ResponseData
