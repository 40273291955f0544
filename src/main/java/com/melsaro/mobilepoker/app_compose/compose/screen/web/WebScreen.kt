/*
 * Shows a URL in a web view under a toolbar titled from a string resource, and pops the navigator
 * when the web view reports that it has no page left to go back to.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.web

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.webview.PokerWebView
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator

@Composable
fun WebScreen(
    url: String,
    @StringRes titleResId: Int
) {
    val navigator = LocalNavigator.current
    PokerScreenWithBackToolbar(stringResource(titleResId)) {
        // Keyed on the navigator, so the same lambda is kept across recompositions and rebuilt
        // only when the navigator changes.
        val backupClickListener = remember(navigator) {
            {
                navigator.pop()
            }
        }

        PokerWebView(
            url = url,
            invalidateRetainedWebView = false,
            onNoBack = { backupClickListener() }
        )
    }
}
