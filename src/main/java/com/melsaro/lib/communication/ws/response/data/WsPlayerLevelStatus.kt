/*
 * Holds one player's level status for a currency as a serializable value: the level, progress, the
 * amounts for the current and next level, rakeback paid and earned, and the reward percentages.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still decodes, with zero or false for
 * that field. Each SerialName maps an external key to a differently named property, for example
 * "IdPlayer" to playerId.
 */
@Serializable
data class WsPlayerLevelStatus(
    @SerialName("Currency") val currencyId: Int = 0,
    @SerialName("Level") val level: Int = 0,
    @SerialName("Progress") val progress: Int = 0,
    @SerialName("AmountCurrentLevel") val currentLevelAmount: Long = 0L,
    @SerialName("AmountNextLevel") val nextLevelAmount: Long = 0L,
    @SerialName("AmountRakebackPaid") val rakebackPaidAmount: Long = 0L,
    @SerialName("RewardPercentageNextLevel") val rewardPercentageNextLevel: Double = 0.0,
    @SerialName("RewardPercentage") val rewardPercentage: Double = 0.0,
    @SerialName("IdPlayer") val playerId: Long = 0,
    @SerialName("TotalRakebackEarned") val totalRakebackEarned: Long = 0,
    @SerialName("IsPromotion") val isPromotion: Boolean = false
)
