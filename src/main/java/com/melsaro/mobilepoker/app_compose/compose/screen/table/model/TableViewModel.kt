package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

private const val WIN_72_LOSE_ANIMATION_DELAY_MILLIS: Long = 4900L
/**
 * Starts 1.5 s after the lose animation delay: 6400 - 4900 = 1500 ms.
 */
private const val WIN_72_WIN_CHIPS_DELAY_MILLIS: Long = 6400L

// 10 seconds
private const val SEAT_CHANGE_DURATION_MILLIS: Long = 10_000L

// 2,5 seconds
private const val VARIANT_CHANGED_BANNER_DURATION_MILLIS = 2_500L
