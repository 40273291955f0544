package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.nameLabel
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
private fun BoxScope.PlayerBoxText(
    player: Player,
    extendedData: PlayerExtendedData,
    timerState: PlayerTurnTimerState?
) {
    val label = player.nameLabel()

    // While the turn timer is running, the seconds left replace the name label
    val (nameText, nameEnabled) = if (timerState != null && !timerState.hasExpired) {
        // A running timer always draws enabled, whatever the label's own enabled flag is. An
        // expired or null timer falls back to the label.
        stringResource(R.string.time_left_seconds, timerState.secondsLeft) to true
    } else {
        label.text to label.enabled
    }

    // Pinned to the top centre and limited to 65% of the box width.
    Column(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth(.65f)
            .padding(top = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PokerText(
            text = nameText,
            enabled = nameEnabled,
            maxLines = 1,
            textStyle = AppTheme.typography.displayMedium.copy(fontSize = 13.sp)
        )

        Spacer(Modifier.height(4.dp))

        // Cap games put cap and funds into one string, so up to two lines are allowed. Other games
        // show funds only, on one line.
        if (extendedData.isCapGame) {
            PokerText(
                text = stringResource(
                    R.string.player_cap_balance,
                    extendedData.currency.userFriendlyValue(player.cap),
                    extendedData.currency.userFriendlyValue(player.funds)
                ),
                textState = PokerTextColor.Accent,
                maxLines = 2,
                textStyle = AppTheme.typography.labelMedium
            )
        } else {
            PokerText(
                text = extendedData.currency.userFriendlyValue(player.funds),
                textState = PokerTextColor.Accent,
                maxLines = 1,
                textStyle = AppTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
private fun BoxScope.PlayerCardsReplaced(player: Player) {
    // A null list counts as empty, and negative entries are dropped, so only rounds with a count
    // of zero or more are shown.
    val replaced = player.amountOfReplacedCardsPerRound
        ?.filter { it >= 0 }
        .orEmpty()

    // Nothing is drawn when no round has a count left after filtering.
    if (replaced.isEmpty()) return

    // Pushed 14dp down from the bottom centre, so the badge overlaps the lower edge of the box.
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .offset(y = 14.dp)
            .background(AppTheme.colors.red, RoundedCornerShape(10.dp))
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For counts [2, 0, 1] this draws "2", divider, "0", divider, "1", with no divider before
        // the first count.
        replaced.forEachIndexed { index, value ->
            // Divider between the counts of consecutive rounds
            if (index > 0) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(10.dp)
                        .background(AppTheme.colors.light_divider)
                )
            }
            PokerText(
                text = value.toString(),
                textStyle = AppTheme.typography.labelMedium
            )
        }
    }
}
