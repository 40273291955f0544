/*
 * Decodes the TRB insights response and maps it to the domain TrbInsights model. Defaults make any
 * missing key decode as zero instead of failing.
 */
package com.melsaro.lib.communication.retrofit.player.trb.insights

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.domain.model.trb.TrbInsights
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiTrbInsights(
    val totalHands: Int = 0,
    val averageVpipPercent: Int = 0,
    val totalTrb: Double = 0.0,
    val avgRakebackPercent: Int = 0,
    val currency: Int = 0,
) : ResponseData {
    /**
     * Copies all five fields unchanged, with no unit conversion here.
     */
    fun toTrbInsights() = TrbInsights(
        totalHands = totalHands,
        averageVpipPercent = averageVpipPercent,
        totalTrb = totalTrb,
        avgRakebackPercent = avgRakebackPercent,
        currency = currency
    )
}
