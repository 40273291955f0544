/*
 * Shows a dealer tip dialog with up to two offers, tip to strip and tip to replace. Each offer
 * appears only when the player's funds cover its amount from DealerTipStatus. A button click
 * passes that amount to the matching callback. The dialog closes itself when it receives a status
 * different from the one it opened with, and when neither tip is affordable it shows a toast
 * instead of buttons.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.DealerTipStatus
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCloseButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Funds of 5,000 cover both 500 and 1,000, so both buttons and the "or" separator render.
 */
@Preview
@Composable
private fun TableDealerTipDialogPreview(
) {
    TableDealerTipDialog(
        dealerTipStatus = DealerTipStatus.dummyDealerTipStatus(
            upgradeDealerTipAmount = 500L,
            changeDealerTipAmount = 1_000L,
        ),
        myPlayerFunds = 5_000L,
        currency = Currency.dummyCurrency,
        onTipToStrip = {},
        onTipToReplace = {},
        onDismissRequest = {},
    )
}

/**
 * Funds of 100 are below both 500 and 1,000, so both amounts become 0 and only the toast and close
 * button remain.
 */
@Preview
@Composable
private fun TableDealerTipDialogInsufficientFundsPreview(
) {
    TableDealerTipDialog(
        dealerTipStatus = DealerTipStatus.dummyDealerTipStatus(
            upgradeDealerTipAmount = 500L,
            changeDealerTipAmount = 1_000L,
        ),
        myPlayerFunds = 100L,
        currency = Currency.dummyCurrency,
        onTipToStrip = {},
        onTipToReplace = {},
        onDismissRequest = {},
    )
}

@Composable
fun TableDealerTipDialog(
    dealerTipStatus: DealerTipStatus,
    myPlayerFunds: Long,
    currency: Currency,
    onTipToStrip: (tipAmount: Long) -> Unit,
    onTipToReplace: (tipAmount: Long) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // A result of 0 means "not offered". Funds equal to the amount count as enough: funds 500 with
    // amount 500 gives 500. An upgrade amount of 0 also hides the option.
    val tipToStripAmount = if (myPlayerFunds < dealerTipStatus.upgradeDealerTipAmount) {
        0L
    } else {
        dealerTipStatus.upgradeDealerTipAmount
    }
    // Same rule for replacing: funds 800 against an amount of 1,000 gives 0, so at most the strip
    // offer shows.
    val tipToReplaceAmount = if (myPlayerFunds < dealerTipStatus.changeDealerTipAmount) {
        0L
    } else {
        dealerTipStatus.changeDealerTipAmount
    }

    // Close the dialog once the tip status changes from the one it was opened with
    val openedWithStatus = remember { dealerTipStatus }
    // The effect also runs at first composition, but the status then equals the remembered value,
    // so it does nothing. It compares each later status against the opening one, not against the
    // previous one.
    LaunchedEffect(dealerTipStatus) {
        if (dealerTipStatus != openedWithStatus) {
            onDismissRequest()
        }
    }

    // The built-in close is hidden because this content adds its own close button at the bottom.
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = null,
        showClose = false,
    ) {
        Column(
            modifier = Modifier.padding(
                start = 28.dp,
                top = 4.dp, // padding for close button
                end = 28.dp,
                bottom = 28.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When both amounts are 0, the else branch runs and no tip row is drawn.
            if (tipToStripAmount > 0 || tipToReplaceAmount > 0) {
                Row(
                    verticalAlignment = Alignment.Bottom,
                ) {
                    if (tipToStripAmount > 0) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            PokerImage(
                                painter = AppTheme.res.painter(R.drawable.dealer_popup_strip),
                            )
                            PokerButton(
                                colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                                text = "TIP ${currency.userFriendlyValue(tipToStripAmount)} TO STRIP",
                            ) {
                                // The amount passed on is the checked one, which is always greater
                                // than 0 in this branch.
                                onTipToStrip(tipToStripAmount)
                            }
                        }
                    }
                    // The separator appears only when both offers sit side by side.
                    if (tipToStripAmount > 0 && tipToReplaceAmount > 0) {
                        PokerText(
                            modifier = Modifier.padding(all = 12.dp),
                            text = stringResource(R.string.or),
                            textStyle = AppTheme.typography.titleMedium,
                        )
                    }
                    if (tipToReplaceAmount > 0) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            PokerImage(
                                painter = AppTheme.res.painter(R.drawable.dealer_popup_replace),
                            )
                            PokerButton(
                                colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                                text = "TIP ${currency.userFriendlyValue(tipToReplaceAmount)} TO REPLACE",
                            ) {
                                // Like the strip button, this passes the nonzero amount checked
                                // above.
                                onTipToReplace(tipToReplaceAmount)
                            }
                        }
                    }
                }
            } else {
                val context = LocalContext.current
                // The Unit key shows the toast once when this branch enters composition rather
                // than on every recomposition. It shows again if the branch leaves and later
                // re-enters.
                LaunchedEffect(Unit) {
                    Toast.makeText(
                        context,
                        "Can't tip, insufficient funds",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            // This sits outside the if/else, so the user can still dismiss the dialog when no tip
            // is affordable.
            PokerCloseButton(
                Modifier,
                false,
                onDismissRequest,
            )
        }
    }
}
