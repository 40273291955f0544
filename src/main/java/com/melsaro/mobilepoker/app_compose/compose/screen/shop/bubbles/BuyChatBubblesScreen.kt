/*
 * Follows the shop screen's layout: a body composable hosted in PokerScreenWithBackToolbar, plus a
 * preview that renders only the body.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.shop.bubbles

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Preview
@Composable
private fun BuyChatBubblesScreenPreview() {
    BuyChatBubblesScreenInternal()
}

@Composable
fun BuyChatBubblesScreen() {
    // stringResource resolves during composition, so the title follows the current configuration's
    // locale.
    PokerScreenWithBackToolbar(title = stringResource(R.string.buy_chat_bubbles)) {
        BuyChatBubblesScreenInternal()
    }
}

@Composable
internal fun BuyChatBubblesScreenInternal() {
}
