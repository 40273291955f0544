/*
 * Shows the buy-tickets screen by wrapping an inner content composable in a back-toolbar scaffold
 * whose title comes from a string resource.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.shop.tickets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Composable
fun BuyTicketsScreen() {
    PokerScreenWithBackToolbar(title = stringResource(id = R.string.buy_tickets)) {
        BuyTicketsScreenInternal()
    }
}

@Composable
private fun BuyTicketsScreenInternal() {

}

@Preview
@Composable
private fun BuyTicketsScreenPreview() {
    // Previews the inner content alone, without the toolbar wrapper.
    BuyTicketsScreenInternal()
}
