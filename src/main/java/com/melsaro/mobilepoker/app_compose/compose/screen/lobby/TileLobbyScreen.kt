/*
 * Declares a composable screen function with no parameters for the lobby package.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby

import androidx.compose.runtime.Composable

@Composable
fun TileLobbyScreen() {
}
