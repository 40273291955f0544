/*
 * Shows a popup at the top-start of its parent that explains the straddle and has a switch to turn
 * it on or off. The caller owns the straddle state: it passes the current value in, receives each
 * switch change through onCheckedChange, and decides in onDismissRequest whether to stop showing
 * the popup.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerSwitch
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

@Composable
private fun TableStraddleDialogPreview() {
    // Renders the popup with the switch shown as on and callbacks that do nothing.
    TableStraddleDialog(
        isStraddleOn = true,
        onCheckedChange = {},
        onDismissRequest = {},
    )
}

@Composable
fun TableStraddleDialog(
    isStraddleOn: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Not focusable, so the popup does not take input focus from the screen beneath it.
    Popup(
        alignment = Alignment.TopStart,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = false),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .pokerTextBackground()
                .padding(16.dp)
        ) {
            // The text width is capped at 100 dp, so the explanation wraps into a narrow column
            // above the switch.
            PokerText(
                text = stringResource(R.string.straddle_additional_info),
                modifier = Modifier
                    .widthIn(max = 100.dp)
            )

            PokerSwitch(
                modifier = Modifier.padding(top = 16.dp),
                initialState = isStraddleOn,
                onCheckedChange = onCheckedChange,
            )
        }
    }
}
