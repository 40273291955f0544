/*
 * Drives a poker seat's countdowns from wall-clock deadlines. rememberRemainingMillis polls
 * System.currentTimeMillis in a coroutine and exposes the time left as Compose state, so each tick
 * recomposes its callers. rememberPlayerTurnTimer takes the turn deadline from either the running
 * time bank or the normal turn budget and packs it into a PlayerTurnTimerState.
 * PlayerDisconnectionProtection uses the same helper with one-second ticks to draw an overlay with
 * an mm:ss countdown until its deadline passes.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun rememberRemainingMillis(
    targetTimestampMillis: Long,
    tickMillis: Long = 200L,
): Long {
    // Keyed on the target, so a new deadline gives a fresh value at once instead of showing the
    // old one until the effect's first tick.
    val remaining = remember(targetTimestampMillis) {
        mutableLongStateOf(
            value = targetTimestampMillis - System.currentTimeMillis()
        )
    }
    // The effect restarts when the target or tick changes, and the loop ends once the deadline
    // passes. For example, 1_050 ms left with 200 ms ticks takes about six writes.
    LaunchedEffect(targetTimestampMillis, tickMillis) {
        while (isActive) {
            remaining.longValue = targetTimestampMillis - System.currentTimeMillis()
            if (remaining.longValue <= 0L) break
            delay(tickMillis)
        }
    }
    // The stored value can be negative when the deadline was already past, so it is clamped to
    // zero.
    return remaining.longValue.coerceAtLeast(0L)
}

@Composable
fun rememberPlayerTurnTimer(
    player: Player,
    playerExtendedData: PlayerExtendedData,
): PlayerTurnTimerState? {
    // Only the seat on turn gets a timer, and id -1 never does.
    if (player.id == -1 || player.id != playerExtendedData.playerOnTurn) return null

    // A positive time bank start marks the bank as running, so its balance replaces
    // timeToPlayMillis as the budget.
    val isTimeBankActive = player.timeBankStartTimeInMillis > 0L
    val totalBudgetMillis = if (isTimeBankActive) {
        player.timeBankBalanceInMillis
    } else {
        playerExtendedData.timeToPlayMillis
    }
    if (totalBudgetMillis <= 0L) return null

    // Example: a turn started at 10_000 with a 15_000 budget ends at 25_000.
    val expectedEndTimestampMillis = if (isTimeBankActive) {
        player.timeBankStartTimeInMillis + player.timeBankBalanceInMillis
    } else {
        player.playerTurnStarted + totalBudgetMillis
    }

    val remainingMillis = rememberRemainingMillis(
        targetTimestampMillis = expectedEndTimestampMillis,
    )
    // This is computed once per deadline, not on each tick. It is true only if more than one
    // second was left at first composition.
    val showTimeBankQuickFold = remember(expectedEndTimestampMillis) {
        (expectedEndTimestampMillis - System.currentTimeMillis()) > 1_000L
    }

    return PlayerTurnTimerState(
        fullTimeMillis = totalBudgetMillis,
        remainingMillis = remainingMillis,
        secondsLeft = (remainingMillis / 1_000L).toInt(),
        hasExpired = remainingMillis <= 0L,
        sweepEligible = showTimeBankQuickFold,
    )
}

@Composable
fun BoxScope.PlayerDisconnectionProtection(player: Player) {
    val until = player.disconnectionProtectionTimeUntilInMillis
    // A non-positive deadline means no protection is active, so nothing is drawn.
    if (until <= 0L) return
    val remainingMillis = rememberRemainingMillis(
        targetTimestampMillis = until,
        tickMillis = 1_000L,
    )
    // The overlay disappears once the countdown reaches zero.
    if (remainingMillis <= 0L) return
    Box(
        modifier = Modifier.matchParentSize(),
        contentAlignment = Alignment.Center,
    ) {
        PokerImage(
            modifier = Modifier
                .matchParentSize(),
            painter = AppTheme.res.painter("disconnection_protection_overlay"),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PokerText(
                text = formatMinutesSeconds(remainingMillis),
                maxLines = 1,
                textStyle = AppTheme.typography.displayMedium.copy(fontSize = 13.sp)
            )
            PokerText(
                text = stringResource(R.string.disconnection_protection_new_row),
                maxLines = 2,
                textStyle = AppTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
            )
        }
    }
    // Lifted above the bottom edge of the seat.
    PokerImage(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .offset(
                x = 0.dp,
                y = -(84.dp - 29.4.dp)),
        painter = AppTheme.res.painter(R.drawable.disconnection_protection)
    )
}

private fun formatMinutesSeconds(millis: Long): String {
    val totalSeconds = millis / 1_000L
    // Minutes wrap at 60 and hours are dropped. For example, 3_725_000 ms is 3725 s, giving
    // minutes 62 % 60 = 2 and seconds 5, so it shows "02:05".
    val minutes = (totalSeconds / 60L) % 60L
    val seconds = totalSeconds % 60L
    return String.format(
        Locale.getDefault(),
        "%02d:%02d",
        minutes,
        seconds
    )
}
