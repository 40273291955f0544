/*
 * Asks the player to confirm an all-in bet in a modal PokerDialog titled with the all-in
 * confirmation string. The dialog holds a fixed-width column with the message text above a row of
 * two buttons. The All-in button calls onConfirm, and both the Cancel button and a dismiss request
 * call onCancel. The dialog keeps no visibility state, so the caller decides when to show it and
 * must remove it after either callback.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.allin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Passes no-op callbacks, so taps in the preview have no effect.
 */
@Composable
@Preview
private fun AllInConfirmationDialogPreview() {
    AllInConfirmationDialog(
        onConfirm = {},
        onCancel = {}
    )
}

@Composable
fun AllInConfirmationDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    PokerDialog(
        title = stringResource(R.string.all_in_confirmation),
        onDismissRequest = onCancel
    ) {
        // The fixed 240 dp width sets where the message wraps, and the button row below fills that
        // same width.
        Column(modifier = Modifier.width(240.dp)) {
            PokerText(
                text = stringResource(R.string.confirmation_dialog_allin_message)
            )
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                PokerButton(
                    modifier = Modifier
                        .weight(1f),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                    text = stringResource(R.string.all_in),
                    onClick = onConfirm
                )
                // Both buttons have weight 1f, so they split the row equally. The 8 dp start
                // padding adds the gap between them.
                PokerButton(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                    text = stringResource(R.string.cancel),
                    onClick = onCancel
                )
            }
        }

    }
}
