/*
 * Renders one themed action button for paying the big blind. Taps go to the caller's onClick, and
 * the caller's modifier is applied to the button itself.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Used for preview only. The empty lambda lets the button render in tooling without any table
 * state.
 */
@Preview
@Composable
private fun TablePayBigBlindButtonPreview() {
    TablePayBigBlindButton(
        onClick = { /* no-op */ }
    )
}

@Composable
fun TablePayBigBlindButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Main button colors come from the app theme. The label comes from string resources, so its
    // wording follows the device locale.
    PokerButton(
        modifier = modifier,
        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
        text = stringResource(R.string.pay_big_blind),
        onClick = onClick
    )
}
