package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerActionEvent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.label
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import kotlinx.coroutines.delay

@Composable
private fun BoxScope.PlayerSeatChangeIcon(
    player: Player,
    seatChangeExpiresAtMillis: Long,
    onAction: (PlayerAction) -> Unit,
) {
    // No seat-change icon is drawn on the player's own seat.
    if (player.isMe) return
    // A non-positive expiry means no seat change is on offer for this player.
    if (seatChangeExpiresAtMillis <= 0L) return
    val remainingMillis =
        rememberRemainingMillis(seatChangeExpiresAtMillis, 1000L)
    // The icon disappears once the countdown has run out, even if the expiry is still set.
    if (remainingMillis <= 0L) return
    val infiniteTransition = rememberInfiniteTransition(label = "seatChangePulse")
    // Shrinks to 85% and back, 400 ms each way, so one full pulse takes 800 ms.
    val pulseScale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.85f,
        animationSpec = infiniteRepeatable(
            animation = tween(400),
            repeatMode = RepeatMode.Reverse
        ),
        label = "seatChangePulseScale"
    )
    PokerImage(
        modifier = Modifier
            .matchParentSize()
            .scale(pulseScale),
        drawableRes = AppTheme.res.painter(R.drawable.spell_seat_change_icon_active),
        onClick = remember(onAction) { { onAction(PlayerAction.SeatChangeClick) } }
    )
}

@Composable
private fun BoxScope.PlayerLastAction(
    player: Player,
    playerLastAction: PlayerActionEvent?
) {
    if (playerLastAction == null) return
    // Own actions are not echoed over the player's own seat.
    if (player.isMe) return

    // Keyed on the event, so a new action starts visible in the same composition instead of
    // showing the old hidden state until the effect runs.
    var showAction by remember(playerLastAction) { mutableStateOf(true) }

    // Show the last action for three seconds, then hide it
    LaunchedEffect(playerLastAction) {
        // A new event restarts this effect and cancels the previous delay, so each action gets its
        // own full display time.
        showAction = true
        delay(3000)
        showAction = false
    }
    if (!showAction) return

    Box(
        modifier = Modifier
            .matchParentSize()
            .clip(CircleShape)
            .background(Color(0xCC000000)),
        contentAlignment = Alignment.Center
    ) {
        PokerText(
            text = playerLastAction.actionType.label(),
            color = if (playerLastAction.isHighlighted) {
                PokerTextColor.Accent
            } else {
                PokerTextColor.Main
            },
            maxLines = 1,
        )
    }
}

@Preview(showSystemUi = true, device = "name:from paper")
@Preview(showSystemUi = true, device = "name:from phone")
@Composable
private fun PlayerViewPreview() {
    AppTheme {
        PlayerView(
            player = Player.mock,
            playerActionEvent = PlayerActionEvent.mock,
            onAction = {},
        )
    }
}


/**
 * These previews show the empty bench seat enabled, disabled and with bench-ready selected.
 */
@Preview(showSystemUi = true, device = "name:from paper")
@Preview(showSystemUi = true, device = "name:from phone")
@Composable
private fun PlayerViewEmptyBenchPreview() {
    AppTheme {
        WaitingPlayerSeatView(
            seatIndex = 1,
            isEnabled = true,
            isBenchReadySelected = false,
            onSelectBenchReady = {},
        )
    }
}

@Preview(showSystemUi = true, device = "name:from paper")
@Preview(showSystemUi = true, device = "name:from phone")
@Composable
private fun PlayerViewEmptyBenchDisabledPreview() {
    AppTheme {
        WaitingPlayerSeatView(
            seatIndex = 1,
            isEnabled = false,
            isBenchReadySelected = false,
            onSelectBenchReady = {},
        )
    }
}

@Preview(showSystemUi = true, device = "name:from paper")
@Preview(showSystemUi = true, device = "name:from phone")
@Composable
private fun PlayerViewEmptyBenchReadyPreview() {
    AppTheme {
        WaitingPlayerSeatView(
            seatIndex = 1,
            isEnabled = true,
            isBenchReadySelected = true,
            onSelectBenchReady = {},
        )
    }
}
