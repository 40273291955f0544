/*
 * Holds one theme's rakeback summary, decoded by kotlinx.serialization and returned as
 * ResponseData.
 */
package com.melsaro.lib.communication.retrofit.player.trb.themesummary

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to 0, 0.0 or null; the JSON keys currency
 * and rakebackHistory fill currencyId and rakebackHistoryList.
 */
@Serializable
data class ApiTrbThemeSummary(
    val themeId: Int = 0,
    val vpipPercentage: Int = 0,
    val multiplier: Double = 0.0,
    val trbPercentage: Int = 0,
    val rakePaid: Long = 0,
    val expectedRakeback: Long = 0,
    @SerialName("currency")
    val currencyId: Int = 0,
    @SerialName("rakebackHistory")
    val rakebackHistoryList: List<ApiRakebackHistory>? = null,
) : ResponseData
