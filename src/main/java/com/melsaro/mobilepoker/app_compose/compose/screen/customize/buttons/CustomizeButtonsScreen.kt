/*
 * Shows the customize-buttons screen under the shared back toolbar, with a private content
 * composable that a light-and-dark preview renders without the toolbar.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.customize.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Composable
fun CustomizeButtonsScreen() {
    // stringResource resolves the title during composition, so the title follows the current
    // configuration.
    PokerScreenWithBackToolbar(stringResource(id = R.string.customize_buttons)) {
        CustomizeButtonsScreenInternal()
    }
}

@Composable
private fun CustomizeButtonsScreenInternal() {

}

@PreviewLightDark
@Composable
private fun CustomizeButtonsScreenPreview() {
    CustomizeButtonsScreenInternal()
}
