/*
 * Holds one button state's two gradient end colours plus its text colour.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.button

import androidx.compose.ui.graphics.Color

data class PokerButtonColorGradient(
    val startColor: Color,
    val endColor: Color,
    val textColor: Color,
)
