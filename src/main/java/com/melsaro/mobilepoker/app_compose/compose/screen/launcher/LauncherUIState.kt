/*
 * Immutable launcher screen state; fields default to false until the view model fills them.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.launcher

data class LauncherUIState(
    val showLogo: Boolean,
    val settingsReady: Boolean = false,
    val isAppReadyToUse: Boolean = false
)
