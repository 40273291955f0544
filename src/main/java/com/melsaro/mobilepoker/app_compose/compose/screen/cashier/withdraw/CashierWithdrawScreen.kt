/*
 * Shows the cashier's withdraw tab as a box that fills the available space with only the localized
 * tab label centered in it; the preview renders the same composable, which takes no arguments or
 * state.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.cashier.withdraw

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

@Composable
fun CashierWithdrawScreen() {
    // Filling the whole space lets the center alignment place the label in the middle of the
    // screen rather than in a box that wraps it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        PokerText(text = stringResource(R.string.withdraw_tab_label))
    }
}

@Preview
@Composable
private fun CashierWithdrawScreenPreview() {
    CashierWithdrawScreen()
}
