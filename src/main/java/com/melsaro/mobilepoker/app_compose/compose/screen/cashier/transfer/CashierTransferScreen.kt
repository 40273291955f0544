/*
 * Renders the cashier transfer tab as one centered PokerText showing the transfer tab label
 * string, and adds a preview function that draws the same screen in the IDE.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.cashier.transfer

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
fun CashierTransferScreen() {

    // Filling the whole area lets Center alignment place the label in the middle of whatever space
    // the caller gives.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        PokerText(text = stringResource(R.string.transfer_tab_label))
    }
}

@Composable
@Preview
private fun CashierTransferScreenPreview() {
    CashierTransferScreen()
}
