/*
 * Shows a dialog that offers re-entry into a tournament. The dialog is titled with the tournament
 * name and states the price as entry fee plus house fee. It has an accent-styled button that calls
 * onReEnter. Dismissing the dialog is passed through PokerDialog to onDismissRequest.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.tournament

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Renders the dialog with dummy tournament details and no-op callbacks.
 */
@Composable
private fun TournamentReEntryDialogPreview() {
    TournamentReEntryDialog(
        tournamentDetails = TournamentDetails.dummyTournamentDetails,
        onReEnter = {},
        onDismissRequest = {},
    )
}

/**
 * The house fee is entryFee multiplied by houseFeePercentage as stored. For example, entryFee 100
 * with 0.1 formats 100 and 10 in the tournament's currency, joined by " + ".
 */
@Composable
fun TournamentReEntryDialog(
    tournamentDetails: TournamentDetails,
    onReEnter: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Entry fee followed by the house fee derived from it
    val amount = "${tournamentDetails.currency.userFriendlyValue(tournamentDetails.entryFee)} + ${
        tournamentDetails.currency.userFriendlyValue(tournamentDetails.entryFee * tournamentDetails.houseFeePercentage)
    }"

    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = tournamentDetails.name,
    ) {
        Column(
            modifier = Modifier.padding(4.dp)
        ) {
            // The whole combined amount string fills the single argument of the re-entry price
            // resource.
            PokerText(
                text = stringResource(R.string.re_entry_price_with_amount, amount),
            )
            // The button is passed onReEnter directly and does not close the dialog itself.
            PokerButton(
                modifier = Modifier.padding(top = 32.dp),
                colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                text = stringResource(R.string.re_enter),
                onClick = onReEnter
            )
        }
    }
}
