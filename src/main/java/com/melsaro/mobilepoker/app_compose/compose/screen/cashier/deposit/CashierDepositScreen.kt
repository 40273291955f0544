/*
 * Shows the deposit tab's label text from string resources, centered in a box that fills the
 * available space, and a preview draws that same screen with a background.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.cashier.deposit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

@Preview(showBackground = true)
@Composable
private fun CashierDepositScreenPreview() {
    CashierDepositScreen()
}

@Composable
fun CashierDepositScreen() {
    // Because the box fills the available space, Center alignment puts the label in the middle of
    // whatever area the tab host gives this screen, not just at its top-left.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        PokerText(text = stringResource(R.string.deposit_tab_label))
    }
}
