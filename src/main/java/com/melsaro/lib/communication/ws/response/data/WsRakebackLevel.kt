/*
 * Holds one rakeback level decoded from a websocket response, mapping each capitalized JSON key to
 * a property.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every property has a default, so a missing key decodes to it; an absent "RewardPercentage"
 * becomes 0.0.
 */
@Serializable
public data class WsRakebackLevel(
    @SerialName("Name") public val name: String? = null,
    @SerialName("Level") public val level: Int = 0,
    @SerialName("RakeForPromotion") public val rakeForPromotion: Long = 0,
    @SerialName("MinRakeSubstrain") public val minRakeSubstrain: Int = 0,
    @SerialName("RewardPercentage") public val rewardPercentage: Double = 0.0,
)
