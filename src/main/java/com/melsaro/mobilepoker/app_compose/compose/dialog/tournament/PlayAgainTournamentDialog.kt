/*
 * Shows a dialog that offers the player another entry into a tournament, with a Close button and a
 * play-again button. Its body lists the entry fee twice (subtitle and cost line) and the player's
 * balance, each formatted with the currency's userFriendlyValue. The play-again button is enabled
 * only when the balance is at least the entry fee. Closing and dismissing both go to
 * onDismissRequest. A preview renders the dialog with dummy data.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.tournament

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.tournament.PlayAgainTournament
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * balance and playAgainTournament.entryFee are compared as raw Long values, so the caller must
 * pass them in the same unit. This function only wires the callbacks to the buttons and the
 * dialog. Play again does not call onDismissRequest, so hiding the dialog after that choice is up
 * to the caller.
 */
@Composable
fun PlayAgainTournamentDialog(
    playAgainTournament: PlayAgainTournament,
    currency: Currency,
    balance: Long,
    onPlayAgain: () -> Unit,
    onDismissRequest: () -> Unit
) {

    PokerDialog (
        onDismissRequest = onDismissRequest,
        title = stringResource(id = R.string.play_again_title)
    ) {

        Column (
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The subtitle and the cost line below it both take the same formatted entry fee as
            // their format argument.
            PokerText(
                text = stringResource(
                    R.string.play_again_subtitle,
                    currency.userFriendlyValue(playAgainTournament.entryFee),
                ),
            )
            PokerText(
                text = stringResource(
                    R.string.play_again_tournament_cost_text,
                    currency.userFriendlyValue(playAgainTournament.entryFee),
                ),
                modifier = Modifier.padding(top = 8.dp)
            )
            // The balance is formatted with the same currency as the fee, so the player can
            // compare the two lines directly.
            PokerText(
                text = stringResource(
                    R.string.play_again_player_balance_text,
                    currency.userFriendlyValue(balance),
                ),
                modifier = Modifier.padding(top = 4.dp)
            )

            Row (
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Close reuses onDismissRequest, so pressing it and dismissing the dialog reach
                // the caller the same way.
                PokerButton(
                    modifier = Modifier.weight(1f),
                    AppTheme.res.buttonColor(PokerButtonType.Main),
                    text = stringResource(R.string.close),
                    onClick = onDismissRequest
                )

                // Playing again is only possible when the balance covers the entry fee
                val affordable = balance >= playAgainTournament.entryFee

                // The check is inclusive: with a fee of 500, a balance of 500 enables the button
                // and 499 disables it.
                PokerButton(
                    modifier = Modifier.weight(1f),
                    AppTheme.res.buttonColor(PokerButtonType.Accent),
                    enabled = affordable,
                    text = stringResource(R.string.play_again_title),
                    onClick = onPlayAgain
                )
            }
        }
    }

}

@Preview
@Composable
private fun PlayAgainTournamentDialogPreview() {
    val dummyPlayAgainTournament = PlayAgainTournament.dummyPlayAgainTournament
    val dummyCurrency = Currency.dummyCurrency


    // The preview fixes the balance at 100000. Whether the play-again button shows as enabled
    // depends on the dummy tournament's fee.
    PlayAgainTournamentDialog(
        playAgainTournament = dummyPlayAgainTournament,
        currency = dummyCurrency,
        balance = 100000L,
        onPlayAgain = {},
        onDismissRequest = {}
    )
}
