/*
 * Lists the text color roles, and textColor maps each role to a theme color. Only Main uses the
 * enabled flag.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

enum class PokerTextColor {
    Main,
    Inactive,
    Inverse,
    Accent,
    Primary
}


/**
 * For example, Main with enabled = false gives inactiveText. Every other role returns the same
 * color whatever enabled is.
 */
@Composable
fun PokerTextColor.textColor(
    enabled: Boolean,
): Color {
    return when (this) {
        PokerTextColor.Primary -> AppTheme.colors.primary
        PokerTextColor.Accent -> AppTheme.colors.accent
        PokerTextColor.Main -> if (enabled) AppTheme.colors.activeText else AppTheme.colors.inactiveText
        PokerTextColor.Inactive -> AppTheme.colors.inactiveText
        PokerTextColor.Inverse -> AppTheme.colors.inverseActiveText
    }
}
