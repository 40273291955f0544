/*
 * Lays out a full-width row with a show-cards button on the left and a hide-cards button on the
 * right. Each button sends taps to its own callback from the caller. Both use the theme's Main
 * button colors and localized labels.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

@Preview
@Composable
private fun TableShowCardsControlsPreview() {
    TableShowCardsControls(
        onShowCards = { /* no-op */ },
        onHideCards = { /* no-op */ }
    )
}

@Composable
fun TableShowCardsControls(
    onShowCards: () -> Unit,
    onHideCards: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to this row, not to either button, and fillMaxWidth is
    // chained after it.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        PokerButton(
            colors = AppTheme.res.buttonColor(PokerButtonType.Main),
            text = stringResource(R.string.show_cards),
            onClick = onShowCards
        )

        // The weighted spacer takes all the width left after both buttons are measured, which
        // pushes the hide button to the right edge. Without it, Arrangement.Start would place the
        // two buttons side by side at the left.
        Spacer(modifier = Modifier.weight(1f))

        PokerButton(
            colors = AppTheme.res.buttonColor(PokerButtonType.Main),
            text = stringResource(R.string.hide_cards),
            onClick = onHideCards
        )
    }
}
