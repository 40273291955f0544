/*
 * Shows a tournament rebuy offer as a dialog whose title, pause banner, countdown and buttons are
 * all derived from one BuyChipsDialogState.TournamentRebuy. The composable only renders and
 * forwards clicks to the caller's callbacks, holding no state of its own. The nullable pause end
 * timestamp both starts the countdown and hides the close button, so those two never appear
 * together.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.BuyChipsDialogState
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Preview with zero millis until the break, so no pause banner is drawn, and a null last argument,
 * which gives no countdown.
 */
@Preview
@Composable
private fun TableRebuyDialogPreview() {
    TableRebuyDialog(
        state = BuyChipsDialogState.TournamentRebuy(
            1,
            TournamentDetails.dummyTournamentDetails(millisUntilTournamentBreak = 0L),
            true,
            null,
        ),
        onRebuy = {},
        onDoubleRebuy = {},
        onReject = {},
        onDismissRequest = {},
        onTimeout = {},
    )
}

/**
 * Preview with a timestamp about 45 seconds ahead, which shows the countdown and hides the close
 * button.
 */
@Preview
@Composable
private fun TableRebuyDialogAutoTriggeredPreview() {
    TableRebuyDialog(
        state = BuyChipsDialogState.TournamentRebuy(
            1,
            TournamentDetails.dummyTournamentDetails,
            false,
            System.currentTimeMillis() + 45000,
        ),
        onRebuy = {},
        onDoubleRebuy = {},
        onReject = {},
        onDismissRequest = {},
        onTimeout = {},
    )
}

/**
 * Builds the entry-fee text first, then lays out the dialog body top-down: optional banner,
 * optional countdown, then a row of two buttons.
 */
@Composable
internal fun TableRebuyDialog(
    state: BuyChipsDialogState.TournamentRebuy,
    onRebuy: () -> Unit,
    onDoubleRebuy: () -> Unit,
    onReject: () -> Unit,
    onDismissRequest: () -> Unit,
    onTimeout: () -> Unit,
) {
    val details = state.tournamentDetails
    // When rebuys carry no fees only the entry fee is shown; otherwise the house fee is appended,
    // e.g. entry fee 100 with houseFeePercentage 0.1 gives a fee of 10, shown as "100 + 10" after
    // currency formatting.
    val entryFee = if (details.settings.noFeesOnRebuyAndAddOn) {
        details.currency.userFriendlyValue(details.entryFee)
    } else {
        val fee = details.houseFeePercentage * details.entryFee
        "${details.currency.userFriendlyValue(details.entryFee)} + ${details.currency.userFriendlyValue(fee)}"
    }
    // The close button calls onReject, while dismissing the cancelable dialog calls
    // onDismissRequest instead, so the caller can handle the two differently.
    PokerDialog(
        onDismissRequest = onDismissRequest,
        onCloseClick = onReject,
        title = stringResource(id = R.string.rebuy_up_to, details.tournamentStartupChips, entryFee),
        cancelable = true,
        // A running pause countdown hides the dismiss button
        showClose = state.pauseEndTimestampMillis == null,
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Zero or negative time until the break hides the banner.
            if (details.millisUntilTournamentBreak > 0) {
                TablePauseBanner(
                    tournamentDetails = details,
                    receivedAtMillis = state.pauseReceivedAtMillis,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
            // When the timestamp is reached, BuyChipsCountdown is given onTimeout to report it.
            state.pauseEndTimestampMillis?.let { pauseEndTimestampMillis ->
                BuyChipsCountdown(
                    endTimestampMillis = pauseEndTimestampMillis,
                    onTimeout = onTimeout,
                    backgroundDrawableRes = R.drawable.tourney_timer,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
            // Weights 3, 1 and 3 give each button three sevenths of the row width, with one
            // seventh as a gap.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the double rebuy button depends on eligibility; the single rebuy button
                // below is always enabled.
                PokerButton(
                    modifier = Modifier.weight(3f),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                    enabled = state.isDoubleRebuyEligible,
                    text = stringResource(R.string._2_x_rebuy),
                    onClick = onDoubleRebuy,
                )
                Spacer(modifier = Modifier.weight(1f))
                PokerButton(
                    modifier = Modifier.weight(3f),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                    text = stringResource(R.string.rebuy),
                    onClick = onRebuy,
                )
            }
        }
    }
}
