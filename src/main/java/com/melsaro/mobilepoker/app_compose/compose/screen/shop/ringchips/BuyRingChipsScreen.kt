/*
 * Shows the ring chip purchase screen: the public composable puts the private content composable
 * inside PokerScreenWithBackToolbar, titled with a localized string, while the preview draws that
 * content alone.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.shop.ringchips

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Composable
fun BuyRingChipsScreen() {
    PokerScreenWithBackToolbar(
        title = stringResource(R.string.buy_ring_chips),
    ) {
        BuyRingChipsScreenInternal()
    }
}

@Composable
private fun BuyRingChipsScreenInternal() {

}

@Preview(showBackground = true)
@Composable
private fun BuyRingChipsScreenPreview() {
    // Calls the content directly, so the preview leaves out the toolbar wrapper and its title
    // string lookup.
    BuyRingChipsScreenInternal()
}
