/*
 * Hosts the screen body inside PokerScreenWithBackToolbar, titled with the localized shop string,
 * while the preview renders the body alone.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.shop

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Preview
@Composable
private fun ShopScreenPreview() {
    // Calls the body directly, so the preview shows it without the toolbar wrapper.
    ShopScreenInternal()
}

@Composable
fun ShopScreen() {
    PokerScreenWithBackToolbar(title = stringResource(R.string.shop)) {
        ShopScreenInternal()
    }
}

@Composable
internal fun ShopScreenInternal() {
}
