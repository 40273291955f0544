/*
 * Builds the transaction history screen by placing a private body composable inside the
 * back-toolbar scaffold, whose title comes from a string resource; the preview draws that body
 * alone.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.transactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Preview
@Composable
private fun TransactionsScreenPreview() {
    // Calls the body directly, so the preview shows it without the toolbar wrapper.
    TransactionsScreenInternal()
}

@Composable
fun TransactionsScreen() {
    PokerScreenWithBackToolbar(
        title = stringResource(R.string.transaction_history),
    ) {
        TransactionsScreenInternal()
    }
}

// Screen body has no content yet.
@Composable
private fun TransactionsScreenInternal() {
}
