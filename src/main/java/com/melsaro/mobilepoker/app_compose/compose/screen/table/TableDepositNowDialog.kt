/*
 * Renders an insufficient-funds dialog for the table screen from a BuyChipsDialogState.DepositNow
 * state. The message formats the state's minAmountToSit through its currency's userFriendlyValue.
 * The button row always holds a close button and adds a deposit button when hasDepositGateway is
 * true. The composable keeps no state of its own, and the caller supplies all three callbacks:
 * onDismissRequest goes to PokerDialog, while onClose and onDeposit are wired to the buttons.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.BuyChipsDialogState
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Preview with the final boolean argument set to true, so both buttons render.
 */
@Preview
@Composable
private fun TableDepositNowDialogPreview() {
    TableDepositNowDialog(
        BuyChipsDialogState.DepositNow(
            1,
            Currency.dummyCurrency,
            500L,
            true
        ),
        onDeposit = {},
        onClose = {},
        onDismissRequest = {}
    )
}

/**
 * Uses the same state as the first preview except that the final boolean is false, which shows the
 * dialog with only the close button.
 */
@Preview
@Composable
private fun TableDepositNowDialogNoGatewayPreview() {
    TableDepositNowDialog(
        BuyChipsDialogState.DepositNow(
            1,
            Currency.dummyCurrency,
            500L,
            false
        ),
        onDeposit = {},
        onClose = {},
        onDismissRequest = {}
    )
}

@Composable
fun TableDepositNowDialog(
    state: BuyChipsDialogState.DepositNow,
    onDeposit: () -> Unit,
    onClose: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // cancelable is passed as true, and onDismissRequest goes to PokerDialog while onClose is
    // reached only from the close button, so the caller must handle both paths.
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = stringResource(id = R.string.insufficient_funds),
        cancelable = true,
    ) {
        Column {
            // heightIn gives the message at least 64dp, and wrapContentHeight centres shorter text
            // vertically within that minimum.
            PokerText(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .heightIn(64.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = stringResource(
                    id = R.string.not_enough_money_with_amount,
                    state.currency.userFriendlyValue(state.minAmountToSit)
                ),
                textAlign = TextAlign.Center,
            )

            // spacedBy with CenterHorizontally keeps 8dp between the buttons and centres the row's
            // content, so a lone close button sits in the middle.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 32.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                PokerButton(
                    colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                    text = stringResource(R.string.close),
                    onClick = onClose
                )

                // The deposit action is only offered when a deposit gateway is available
                if (state.hasDepositGateway) {
                    PokerButton(
                        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                        text = stringResource(R.string.deposit_now),
                        onClick = onDeposit
                    )
                }
            }
        }
    }
}
