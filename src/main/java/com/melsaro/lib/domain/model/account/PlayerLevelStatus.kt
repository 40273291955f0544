/*
 * Snapshot of a player's level in one currency: progress, the amounts bounding the current and
 * next level, reward percentages and rakeback totals.
 */
package com.melsaro.lib.domain.model.account

@ConsistentCopyVisibility
data class PlayerLevelStatus internal constructor(
    val currencyId: Int,
    val level: Int,
    val progress: Int,
    val currentLevelAmount: Long,
    val nextLevelAmount: Long,
    val rakebackPaidAmount: Long,
    val rewardPercentageNextLevel: Double,
    val rewardPercentage: Double,
    val playerId: Long,
    val totalRakebackEarned: Long,
    val isPromotion: Boolean
)
