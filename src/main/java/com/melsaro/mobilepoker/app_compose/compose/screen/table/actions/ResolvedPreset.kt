package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

/**
 * A preset with its bet amount and enabled state; shown either by [labelResId] or by [label].
 */
internal data class ResolvedPreset(
    val amount: Long,
    val enabled: Boolean,
    val labelResId: Int? = null,
    val label: String? = null,
)
