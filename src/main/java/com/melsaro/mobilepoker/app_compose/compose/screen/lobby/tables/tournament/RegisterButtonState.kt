/*
 * Holds what a tournament register button shows: a text id, whether it is enabled, and its colors.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament

import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors

internal data class RegisterButtonState(
    val textId: Int,
    val enabled: Boolean,
    val color: PokerButtonColors,
)
