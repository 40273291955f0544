/*
 * Builds a modal warning that asks the player to confirm folding, offering a Check button and a
 * Fold button side by side. A fixed-width column stacks the prompt text above a row of two equally
 * weighted themed buttons. Each button forwards its click straight to the caller's callback, and
 * dismissing the dialog also goes to the fold callback.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.fold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

@Composable
@Preview
private fun FoldWarningDialogPreview() {
    // Passes no-op callbacks, so the preview only shows layout and theming.
    FoldWarningDialog({}, {})
}

@Composable
fun FoldWarningDialog(
    onCheck:() -> Unit,
    onFold:() -> Unit
) {
    // The dismiss callback is onFold, so whatever PokerDialog reports as a dismissal is handled
    // exactly like pressing Fold, never like Check.
    PokerDialog(onDismissRequest = onFold) {
        // The fixed 240dp width bounds how the prompt wraps and how wide the two buttons can grow.
        Column(
            modifier = Modifier
                .width(240.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PokerText(text = stringResource(R.string.check_is_free_are_you_sure_you_want_to_fold))
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val accentColor = AppTheme.res.buttonColor(PokerButtonType.Accent)
                // Both buttons use weight(1f), so the row's width is split evenly between Check
                // and Fold; Check gets the accent button colors.
                PokerButton(
                        modifier = Modifier.weight(1f),
                        colors = accentColor,
                        text = stringResource(id = R.string.check),
                        onClick = onCheck
                )
                val mainColor = AppTheme.res.buttonColor(PokerButtonType.Main)
                // The 8dp start padding falls inside this button's weighted half, leaving a gap
                // after Check without unbalancing the split.
                PokerButton(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f),
                        colors = mainColor,
                        text = stringResource(id = R.string.fold),
                        onClick = onFold
                )
            }
        }
    }
}
