/*
 * Immutable value holding one rakeback tier's name, level and numeric settings.
 */
package com.melsaro.lib.domain.model.settings.app

data class RakebackLevel internal constructor(
    val name: String = "",
    val level: Int = 0,
    val rakeForPromotion: Long = 0,
    val minRakeSubstrain: Int = 0,
    val rewardPercentage: Double = 0.0,
) {}
