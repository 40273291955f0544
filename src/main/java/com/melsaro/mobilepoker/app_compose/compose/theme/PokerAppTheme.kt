/*
 * Wraps app content in a resource-resolver provider built from the navigator, media handler and
 * open-tables handler, then in MaterialTheme with no colors, typography or shapes overridden.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import com.melsaro.mobilepoker.app_compose.compose.appmain.media.MediaHandler
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavigator
import com.melsaro.mobilepoker.app_compose.compose.screen.recentbar.OpenTablesHandler
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.ProvideResourceResolver

@Composable
fun PokerAppTheme(
    pokerNavigator: PokerNavigator,
    mediaHandler: MediaHandler,
    openTablesHandler: OpenTablesHandler,
    content: @Composable () -> Unit,
) {
    // Calling MaterialTheme inside this lambda puts the theme and all content within the resolver
    // provider's scope.
    ProvideResourceResolver(pokerNavigator, mediaHandler, openTablesHandler) {
        MaterialTheme(content = content)
    }
}
