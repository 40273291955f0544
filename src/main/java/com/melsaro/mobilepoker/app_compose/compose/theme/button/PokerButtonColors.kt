/*
 * Groups a button's default, pressed and disabled gradient sets into one theme value.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.button

data class PokerButtonColors(
    val defaultButtonColor: PokerButtonColorGradient,
    val pressedButtonColor: PokerButtonColorGradient,
    val disabledButtonColor: PokerButtonColorGradient,
)
