package com.melsaro.lib.domain.model.trb

/**
 * Класс, который хранит в себе информацию о текущей статистики рейкбека
 */
@ConsistentCopyVisibility
data class TrbInsights internal constructor(
    val totalHands: Int = 0,
    val averageVpipPercent: Int = 0,
    val totalTrb: Double = 0.0,
    val avgRakebackPercent: Int = 0,
    val currency: Int = 0
)
