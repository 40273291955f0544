package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

/**
 * Picks the label color of PokerSwitch, resolved through textColor.
 */
enum class PokerTextColor {
    Main,
    Inactive,
    Inverse,
    Accent,
    Primary
}
