/*
 * Renders the cashier verify tab as one centered PokerText showing the verify tab label string,
 * and adds a preview function that draws the same screen in the IDE.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.cashier.verify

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
fun CashierVerifyScreen() {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The label is read from string resources during composition, so it follows the current
        // locale configuration.
        PokerText(text = stringResource(R.string.verify_tab_label))
    }
}

@Composable
@Preview
private fun CashierVerifyScreenPreview() {
    CashierVerifyScreen()
}
