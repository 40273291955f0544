/*
 * Shows the lobby settings balance panel: four label-and-value rows read from LobbyUiSettingsState
 * inside a padded column, then a divider. Each row pushes its value to the right edge.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.PokerColumnDivider
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

@Composable
fun BalanceContent(uiSettingsState: LobbyUiSettingsState) {
    // spacedBy(6.dp) puts 6dp only between rows, not before the first or after the last.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PokerText(text = stringResource(R.string.available))
            // weight(1f) gives the spacer all leftover row width, so the value text sits at the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            PokerText(text = uiSettingsState.getAvailableCash())
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PokerText(text = stringResource(R.string.in_play))
            Spacer(modifier = Modifier.weight(1f))
            PokerText(text = uiSettingsState.getCashInPlay())
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PokerText(text = stringResource(R.string.loyalty_points))
            Spacer(modifier = Modifier.weight(1f))
            PokerText(text = uiSettingsState.getLoyaltyPoints())
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // virtualCurrency is nullable, so the label can lose its name.
            val virtualCurrencyName = uiSettingsState.virtualCurrency?.name
            // A name such as "Gems" gives "Gems:", while a null currency gives just ":".
            val label = String.format("%s:", virtualCurrencyName ?: "")
            PokerText(text = label)
            Spacer(modifier = Modifier.weight(1f))
            PokerText(text = uiSettingsState.getDiamonds())
        }
    }
    // The divider is emitted after the Column, so it sits outside the 16dp padding in the caller's
    // layout.
    PokerColumnDivider()
}
