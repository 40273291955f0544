package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import androidx.annotation.StringRes

/**
 * Quick bet preset definitions.
 */
data class QuickBetPreset(
    @StringRes val labelResId: Int? = null,
    val label: String? = null,
    val multiplier: Float,
    val isPotBased: Boolean
)
