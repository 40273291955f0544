package com.melsaro.mobilepoker.app_compose.compose.navigation

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey
import com.melsaro.mobilepoker.app_compose.compose.screen.cantobyte.launcher.CantobyteLauncherScreen

/**
 * Held as a single val, so every use shares one lambda instance instead of creating one per call.
 */
@Suppress("unused")
object PokerNavigatorSingletons {
    // Entry content that shows the Cantobyte launcher for any key
    internal val cantobyteLauncherContent: @Composable (NavKey) -> Unit = {
        CantobyteLauncherScreen()
    }
}
