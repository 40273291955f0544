/*
 * Works out when a player's call time ends (activation time plus duration), passes that end time
 * with a 1000 ms delay to rememberRemainingMillis to get the remaining milliseconds, and derives
 * one of four PlayerCallTimeState values from the player's flags and that remainder. Idle renders
 * nothing. Every other state draws an icon in a centered Box, and Activated also adds the
 * countdown text.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCallTimeState
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

import java.util.Locale

@Composable
fun PlayerCallTimeView(
    player: Player,
    modifier: Modifier = Modifier,
) {

    val endCallTimeDate = player.callTimeActivatedAtMillis + player.callTimeDurationMillis
    val delayMillis = 1000L
    val callTimeDuration = rememberRemainingMillis(
        endCallTimeDate,
        delayMillis
    )

    // Branch order decides the state. A player who cannot leave is RequiresActivation until call
    // time is active, Activated while millis remain, then Finished. hasCallTimeExpired is reached
    // only when canLeaveTable is true.
    val state = when {
        player.canLeaveTable.not() && player.isCallTimeActive.not() ->
            PlayerCallTimeState.RequiresActivation

        player.canLeaveTable.not() && callTimeDuration > 0L ->
            PlayerCallTimeState.Activated

        player.canLeaveTable.not() && player.isCallTimeActive ->
            PlayerCallTimeState.Finished

        player.hasCallTimeExpired ->
            PlayerCallTimeState.Finished

        else -> PlayerCallTimeState.Idle
    }

    // Returning before the Box means an Idle player adds nothing to the layout, so the modifier is
    // never applied.
    if (state == PlayerCallTimeState.Idle) return

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        when (state) {
            PlayerCallTimeState.RequiresActivation -> RequiresActivationCallTimeView()
            PlayerCallTimeState.Activated -> ActivatedCallTimeView(remainingMillis = callTimeDuration)
            PlayerCallTimeState.Finished -> FinishedCallTimeView()
            PlayerCallTimeState.Idle -> Unit
        }
    }
}

@Composable
private fun ActivatedCallTimeView(
    remainingMillis: Long,
) {
    // The image and the text are both direct children of the caller's Box, so they stack on top of
    // each other, centered, rather than sitting in a row.
    PokerImage(
        painter = AppTheme.res.painter(R.drawable.call_time_icon)
    )
    PokerText(
        text = callTimeText(remainingMillis),
        color = PokerTextColor.Inverse,
        maxLines = 1,
        textStyle = AppTheme.typography.labelMedium
    )
}

@Composable
private fun FinishedCallTimeView() {
    PokerImage(
        painter = AppTheme.res.painter(R.drawable.call_time_icon_check)
    )
}

@Composable
private fun RequiresActivationCallTimeView() {
    PokerImage(
        painter = AppTheme.res.painter(R.drawable.call_time_icon_attention)
    )
}

// Shows seconds while under a minute, otherwise the minute count rounded up.
private fun callTimeText(
    remainingMillis: Long
): String {
    // Integer division truncates. For example, 5_500 ms gives 5 s and shows "05", and 59_999 ms
    // shows "59". 60_000 ms gives 1 minute, which inc turns into "2", and 125_000 ms gives 2
    // minutes and shows "3".
    val totalSeconds = remainingMillis / 1000
    val seconds = totalSeconds % 60
    val totalMinutes = totalSeconds / 60
    val minutes = totalMinutes

    return if (minutes == 0L) {
        String.format(
            Locale.getDefault(),
            "%02d",
            seconds
        )
    } else {
        minutes.inc().toString()
    }
}

@Preview
@Composable
private fun PlayerCallTimeViewPreview() {
    // Lays the three sample players out side by side, 16 dp apart and top-aligned.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        PlayerCallTimeView(
            player = Player.dummyPlayerCallTimeRequiresActivation
        )
        PlayerCallTimeView(
            player = Player.dummyPlayerCallTimeActivated()
        )
        PlayerCallTimeView(
            player = Player.dummyPlayer
        )
    }
}
