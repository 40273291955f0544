/*
 * Shows the end-of-tournament result as a dialog: a finishing-position line, then optional accent
 * lines for prize money and bounty, then Close and Go to lobby buttons. Each line reads from one
 * TournamentEndResult, and amounts go through the private Currency.format helper at the end. Which
 * optional lines appear depends only on two flags worked out at the top of TournamentEndDialog.
 * The two previews build results that exercise the won and busted layouts.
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
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Preview with non-zero amounts, meant to show the money line and, if the result counts as a
 * bounty, the bounty line.
 */
@Preview
@Composable
private fun TournamentEndDialogWonPreview() {
    TournamentEndDialog(
        result = NotificationType.TournamentEndResult(
            "Sunday Major",
            true,
            40,
            50_000L,
            5_000L,
            "JohnDoe123",
            3,
            Currency.dummyCurrency,
        ),
        onGoToLobby = { },
        onDismissRequest = { },
    )
}

/**
 * Preview with both amounts at zero, so neither accent line should be drawn and only the position
 * text and buttons remain.
 */
@Preview
@Composable
private fun TournamentEndDialogBustedPreview() {
    TournamentEndDialog(
        result = NotificationType.TournamentEndResult(
            "Sunday Major",
            false,
            40,
            0L,
            0L,
            "JohnDoe123",
            17,
            Currency.dummyCurrency,
        ),
        onGoToLobby = { },
        onDismissRequest = { },
    )
}

/**
 * Has no state of its own: closing and navigating are left entirely to the two callbacks, and the
 * caller keeps the dialog shown.
 */
@Composable
fun TournamentEndDialog(
    result: NotificationType.TournamentEndResult,
    onGoToLobby: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // A strict greater-than check, so a zero prize hides the money line instead of showing a
    // formatted zero.
    val wonMoney = result.moneyWon > 0L
    // Both conditions must hold: a bounty tournament with 0 earned, or a non-bounty result with a
    // positive bountyEarned, shows no bounty line.
    val wonBounty = result.isBounty && result.bountyEarned > 0L
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = stringResource(R.string.end_of_tournament)
    ) {
        Column(
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The three format arguments are passed in the order player name, position, player
            // count, so the placeholders in the tournament_position string must follow that order.
            PokerText(
                text = stringResource(
                    R.string.tournament_position,
                    result.playerName,
                    result.position,
                    result.numberOfPlayers,
                )
            )

            // With moneyWon 50_000 and a null currency, the helper falls back to the plain number
            // "50000".
            if (wonMoney) {
                PokerText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(
                        R.string.tournament_you_have_won_money,
                        result.currency.format(result.moneyWon),
                    ),
                    color = PokerTextColor.Accent,
                )
            }

            if (wonBounty) {
                PokerText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(
                        R.string.tournament_bounty_won_with_amount,
                        result.currency.format(result.bountyEarned),
                    ),
                    color = PokerTextColor.Accent,
                )
            }

            // Both buttons take weight 1f, so each gets half of the row width left over after the
            // 8dp gap.
            Row(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                PokerButton(
                    modifier = Modifier.weight(1f),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                    text = stringResource(R.string.close),
                ) {
                    // Close calls the same callback that PokerDialog gets for dismissal, so it
                    // behaves like dismissing the dialog from outside.
                    onDismissRequest()
                }
                PokerButton(
                    modifier = Modifier.weight(1f),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                    text = stringResource(R.string.go_to_lobby),
                ) {
                    // Only onGoToLobby is called here, with no onDismissRequest, so the caller
                    // decides whether the dialog is hidden.
                    onGoToLobby()
                }
            }
        }
    }
}

// Formats the amount in this currency, or as a plain number when no currency or formatted value is available.
private fun Currency?.format(amount: Long): String =
    this?.userFriendlyValue(amount) ?: amount.toString()
