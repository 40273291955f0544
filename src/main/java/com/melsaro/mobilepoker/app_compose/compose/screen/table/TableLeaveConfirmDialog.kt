/*
 * Asks the player to confirm leaving a table, with one of two layouts chosen by isTournament. The
 * tournament layout shows a title, an explanation and side-by-side Cancel and Leave buttons. The
 * other layout shows an untitled prompt, stacked Yes and No buttons and a checkbox whose value
 * lives in remembered state and is handed to onConfirm. Cancel, No and the dismiss request passed
 * to PokerDialog all call onDismissRequest, never onConfirm. Two previews render each layout with
 * no-op callbacks.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCheckbox
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Preview with isTournament false, so the untitled layout with the checkbox is shown.
 */
@Preview
@Composable
private fun TableLeaveConfirmDialogRingPreview() {
    TableLeaveConfirmDialog(false, {}, {})
}


/**
 * Preview with isTournament true, showing the titled layout with the explanation text.
 */
@Preview
@Composable
private fun TableLeaveConfirmDialogTournamentPreview() {
    TableLeaveConfirmDialog(true, {}, {})
}

// onConfirm receives the state of the "don't ask again" checkbox; the tournament variant always passes false.
@Composable
fun TableLeaveConfirmDialog(isTournament: Boolean, onConfirm: (Boolean) -> Unit, onDismissRequest: () -> Unit) {

    // The branch is re-evaluated on every recomposition, and the tournament branch holds no state
    // of its own.
    if (isTournament) {
        PokerDialog(
            onDismissRequest = onDismissRequest,
            title = stringResource(R.string.leave_tournament)
        ) {
            Column(Modifier, Arrangement.Top, Alignment.Start) {
                PokerText(text = stringResource(R.string.leave_tournament_explanation))
                Row(
                    Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(), Arrangement.Start, Alignment.Top
                ) {
                    // Both buttons take weight 1f, so they split equally whatever row width is
                    // left after the fixed 16dp spacer.
                    PokerButton(
                        modifier = Modifier.weight(1f),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                        text = stringResource(R.string.cancel),
                        onClick = onDismissRequest
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // Leave confirms with a fixed false because this layout has no checkbox to
                    // read.
                    PokerButton(
                        modifier = Modifier.weight(1f),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        text = stringResource(R.string.leave),
                        onClick = { onConfirm.invoke(false) }
                    )
                }
            }
        }
    } else {
        // remember keeps the checkbox value across recompositions only while this branch stays
        // composed. If isTournament flips to true and back, the state is dropped and starts again
        // at false.
        val dontAskAgain = remember {
            mutableStateOf(false)
        }

        PokerDialog(onDismissRequest = onDismissRequest, title = null) {
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PokerText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.are_you_sure_you_want_to_leave_this_table),
                    textAlign = TextAlign.Center,
                    textStyle = AppTheme.typography.titleSmall
                )
                // dontAskAgain is read when the button is clicked, not when it is composed. For
                // example, ticking the box and then pressing Yes calls onConfirm(true).
                PokerButton(
                    modifier = Modifier.padding(top = 16.dp),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                    text = stringResource(R.string.yes),
                    onClick = { onConfirm.invoke(dontAskAgain.value) })

                PokerButton(
                    modifier = Modifier.padding(top = 4.dp),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                    text = stringResource(R.string.no),
                    onClick = onDismissRequest)
                // The checkbox gets its starting value from dontAskAgain, and onCheckedChange
                // writes each change back to it. This keeps the value that Yes sends in step with
                // the box.
                PokerCheckbox(modifier = Modifier.padding(top = 4.dp), initialState = dontAskAgain.value, text = stringResource(R.string.dont_ask_again), onCheckedChange = {
                    dontAskAgain.value = it
                })
            }
        }
    }

}
