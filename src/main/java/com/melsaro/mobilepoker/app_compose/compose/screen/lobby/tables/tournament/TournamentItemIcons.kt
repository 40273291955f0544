/*
 * Shows a tournament's features as a row of small icons, each drawn only when its detail is set,
 * and tapping the row asks the lobby to open the legend dialog.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melsaro.lib.domain.model.table.common.GameSpeed
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.shared.InfoIcon

@Composable
fun SummaryIcons(
    tournament: Tournament,
    onLobbyAction: (LobbyAction) -> Unit
) {
    // The click handler covers the whole row, so tapping any icon or the space around it sends the
    // same action, built fresh on each tap.
    Row(
        modifier = Modifier.clickable { onLobbyAction.invoke(LobbyAction.OpenLegendDialog()) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (tournament.details.settings.isDoubleReBuy) InfoIcon(resId = R.drawable.lobby_icon_double_rebuy)
        // Any positive rebuy limit adds this icon, so a double-rebuy tournament with a limit of 1
        // shows both rebuy icons, double first.
        if (tournament.details.reBuyNbLimit > 0) InfoIcon(resId = R.drawable.lobby_icon_rebuy)
        if (tournament.details.gameSpeed == GameSpeed.Fast) InfoIcon(resId = R.drawable.lobby_icon_fast)
        if (tournament.details.durationOfLateRegistrationInMinutes > 0) InfoIcon(resId = R.drawable.lobby_icon_late_registration)
        if (tournament.details.settings.isReEntryEnabled) InfoIcon(resId = R.drawable.lobby_icon_re_entry)
        // Icons keep this fixed order, and a tournament with none of these features leaves an
        // empty row that still responds to taps.
        if (tournament.details.amountOfBountyInPercent > 0) InfoIcon(resId = R.drawable.lobby_icon_bounty)
    }
}
