/*
 * Shows a single message when the lobby table list has nothing to display, with wording that
 * depends on whether filters are active.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun NoDataContent(
    filtersEnabled: Boolean,
) {
    // Fills the available space but pins the text to the top with an 8 dp gap, so the message does
    // not sit in the vertical middle.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        PokerText(
            text = when (filtersEnabled) {
                // With filters on, the empty result is put down to the filters rather than to a
                // lack of tables.
                true -> stringResource(R.string.no_games_for_filters)
                false -> stringResource(R.string.no_tables_available)
            },
            customTextColor = AppTheme.colors.activeText,
            textStyle = AppTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}
