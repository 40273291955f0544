/*
 * Shows a Compose dialog that offers a tournament add-on during a break. It takes the remaining
 * time from the add-on break, or from the tournament break if the add-on time is not positive.
 * From that time it schedules an automatic dismissal and builds the price text, with or without
 * the house fee. The dialog shows a title with a countdown, the add-on chip amount, the price, and
 * two buttons that hand control straight to the caller's callbacks.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.addon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.dialog.tourneyinfo.CountdownText
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.max

@Preview
@Composable
private fun AddOnDialogPreview() {
    AddOnDialog(
        tournamentDetails = TournamentDetails.dummyTournamentDetails,
        currency = Currency.dummyCurrency,
        onAccept = {},
        onReject = {},
        onDismissRequest = {}
    )
}

@Composable
fun AddOnDialog(
    tournamentDetails: TournamentDetails,
    currency: Currency,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Prefers the add-on break time when it is positive. For example, an add-on value of 0 and a
    // tournament value of 30000 give 30000 ms. If both are zero or negative, no dismissal is
    // scheduled.
    val timeUntil = if (tournamentDetails.millisUntilAddonBreak > 0) tournamentDetails.millisUntilAddonBreak else tournamentDetails.millisUntilTournamentBreak
    if (timeUntil > 0) {
        val millisUntilBreak = tournamentDetails.millisUntilAddonBreak
        // The deadline is read from the clock on each composition, so it becomes a new remember
        // key each time the dialog recomposes.
        val deadline = System.currentTimeMillis() + timeUntil
        val millisUntilTournamentBreak = tournamentDetails.millisUntilTournamentBreak
        // Dismisses the dialog once the break deadline has passed
        val block = remember<suspend CoroutineScope.() -> Unit>(deadline, onDismissRequest) {
            {
                // Clamping to zero makes a deadline that has already passed dismiss at once. A
                // deadline 5000 ms in the past gives a delay of 0.
                val delayMillis = max(0L, deadline - System.currentTimeMillis())
                delay(delayMillis)
                onDismissRequest.invoke()
            }
        }
        // A change in either break time or in the remembered block cancels the pending delay and
        // starts a new one.
        LaunchedEffect(millisUntilBreak, millisUntilTournamentBreak, block)
    }
    // With fees waived, the text shows only the entry fee. Otherwise it shows the price and the
    // fee joined by "+".
    val addonText = if (tournamentDetails.settings.noFeesOnRebuyAndAddOn) {
        stringResource(
            R.string.for_the_price_of_with_amount,
            currency.userFriendlyValue(tournamentDetails.entryFee)
        )
    } else {
        // The fee is entryFee times houseFeePercentage. For example, 100 and 0.1 give 10, so the
        // amount reads as the formatted price, then "+", then the formatted fee.
        val fee = currency.userFriendlyValue(tournamentDetails.entryFee * tournamentDetails.houseFeePercentage)
        val price = currency.userFriendlyValue(tournamentDetails.entryFee)
        val both = "$price+$fee"
        stringResource(R.string.for_the_price_of_with_amount, both)
    }
    PokerDialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier.width(240.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                PokerText(
                    text = stringResource(R.string.tournament_break),
                    textStyle = AppTheme.typography.titleLarge,
                )
                // The countdown starts from the same timeUntil value that drives the auto-dismiss,
                // even when that value is zero or negative.
                CountdownText(timeUntil)
            }
            // The add-on chip amount is twice the tournament's startup chips. For example, 1500
            // gives 3000.
            val addonValue = tournamentDetails.tournamentStartupChips * 2
            val addText = stringResource(R.string.you_can_add_on_with_amount, addonValue)
            PokerText(
                modifier = Modifier.padding(top = 16.dp),
                text = addText
            )
            PokerText(
                text = addonText
            )
            // Accepting only invokes onAccept. Closing the dialog is left to the caller.
            PokerButton(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                text = stringResource(R.string.addon),
                onClick = onAccept
            )
            // Cancel invokes onReject, not onDismissRequest, so the caller can tell a refusal
            // apart from a dismissal or a timeout.
            PokerButton(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                text = stringResource(R.string.cancel),
                onClick = onReject
            )
        }
    }
}
