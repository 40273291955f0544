/*
 * Shows the customize-table screen under the shared back toolbar; the preview renders the private
 * content composable on its own, leaving the toolbar out.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.customize.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Composable
fun CustomizeTableScreen() {
    PokerScreenWithBackToolbar(stringResource(id = R.string.customize_table)) {
        CustomizeTableScreenInternal()
    }
}

@Composable
private fun CustomizeTableScreenInternal() {

}

@PreviewLightDark
@Composable
private fun CustomizeTableScreenPreview() {
    // Previews only the content, once in the light theme and once in the dark theme.
    CustomizeTableScreenInternal()
}
