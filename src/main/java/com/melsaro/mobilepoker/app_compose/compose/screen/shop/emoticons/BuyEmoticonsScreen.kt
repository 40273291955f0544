/*
 * Shows the emoticon purchase screen: the public composable puts the private content composable
 * inside PokerScreenWithBackToolbar, titled with a localized string, while the preview draws that
 * content alone.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.shop.emoticons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Composable
fun BuyEmoticonsScreen() {
    PokerScreenWithBackToolbar(
        title = stringResource(R.string.buy_emoticons),
    ) {
        BuyEmoticonsScreenInternal()
    }
}

@Composable
private fun BuyEmoticonsScreenInternal() {

}

@Preview(showBackground = true)
@Composable
private fun BuyEmoticonsScreenPreview() {
    // Calls the content directly, so the preview leaves out the toolbar wrapper and its title
    // string lookup.
    BuyEmoticonsScreenInternal()
}
