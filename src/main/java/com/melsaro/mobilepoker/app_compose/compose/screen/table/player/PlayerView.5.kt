package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.SeatSide
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.avatarCircleImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
private fun PlayerAvatar(
    boxScope: BoxScope,
    player: Player,
    playerExtendedData: PlayerExtendedData,
    onAction: (PlayerAction) -> Unit
) {
    // Keyed on win72, so a new win72 value resets visibility to whether it is non-null.
    // PlayerWin72 may later flip it through its callback.
    val win72Visible = remember(playerExtendedData.win72) {
        mutableStateOf(playerExtendedData.win72 != null)
    }

    // The align call needs the BoxScope receiver, which is why with(boxScope) is used.
    val avatarModifier = with(boxScope) {
        Modifier
            .padding(bottom = 32.dp)
            .size(84.dp)
            .align(Alignment.Center)
    }

    // The avatar is clickable only when the player has a bounty.
    Box(
        modifier = if (player.bounty > 0)
            avatarModifier.clickable { onAction(PlayerAction.BountyClick) }
        else
            avatarModifier,
        contentAlignment = Alignment.Center
    ) {
        // Use AsyncImage to load avatar from URL, or fallback to PokerImage for default avatar
        if (player.avatarImageUrl.isEmpty()) {
            PokerImage(
                modifier = Modifier.matchParentSize(),
                painter = AppTheme.res.painter(R.drawable.avatar_default)
            )
        } else {
            AsyncImage(
                model = player.avatarImageUrl,
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
        }
        // The circle frame is drawn after the avatar so it overlays it, and its image depends on
        // win72Visible.
        PokerImage(
            modifier = Modifier.matchParentSize(),
            painter = AppTheme.res.painter(avatarCircleImage(player, win72Visible.value))
        )

        // An id of -1 marks an empty seat
        PlayerTurnPulseRing(
            boxScope = this,
            isPlayerOnTurn = player.id != -1 &&
                player.id == playerExtendedData.playerOnTurn
        )

        if (player.isRock) {
            PokerImage(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(18.dp, 20.dp),
                painter = AppTheme.res.painter(R.drawable.rock)
            )
        }

        val numberOfReBuys = player.numberOfReBuys
        // The rebuy badge shows only in tournaments and never for the local player.
        if (playerExtendedData.isTournament && numberOfReBuys > 0 && !player.isMe) {
            PlayerRebuyBadge(
                modifier = Modifier.align(Alignment.TopEnd),
                numberOfReBuys = numberOfReBuys
            )
        }

        // Updating win72Visible here changes the circle image chosen above.
        PlayerWin72(this, playerExtendedData.win72) { visible -> win72Visible.value = visible }

        PlayerWin72Chips(
            win72Chips = playerExtendedData.win72Chips,
            isLeft = playerExtendedData.seatSide != SeatSide.Right,
            currency = playerExtendedData.currency,
            modifier = Modifier.align(Alignment.Center)
        )
        PlayerCallTimeView(
            player = player,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = 8.dp)
        )
        PlayerSeatChangeIcon(
            boxScope = this,
            player = player,
            seatChangeExpiresAtMillis = playerExtendedData.seatChangeExpiresAtMillis,
            onAction = onAction
        )
        PlayerLastAction(
            boxScope = this,
            player,
            event = playerExtendedData.lastAction
        )
        PlayerDisconnectionProtection(boxScope = this, player = player)
    }
}

@Composable
private fun PlayerTurnPulseRing(boxScope: BoxScope, isPlayerOnTurn: Boolean) {
    // The early return happens before the transition is remembered, so the animations exist only
    // while this player is on turn. Each new turn starts them again from their initial values.
    if (!isPlayerOnTurn) return

    val transition = rememberInfiniteTransition(label = "turnPulseRing")

    val scale by transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1400),
            repeatMode = RepeatMode.Restart
        ),
        label = "turnPulseEchoScale"
    )

    // This uses the same 1400 ms Restart timing as the scale, so the echo fades out fully just as
    // it reaches 1.5x. The jump back to 1x and 0.6 alpha is therefore never visible.
    val echoAlpha by transition.animateFloat(
        initialValue = 0.6f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1400),
            repeatMode = RepeatMode.Restart
        ),
        label = "turnPulseEchoAlpha"
    )

    // This fades between 0.35 and 1 over 800 ms each way, a 1600 ms cycle that runs apart from the
    // echo.
    val ringAlpha by transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800),
            repeatMode = RepeatMode.Reverse
        ),
        label = "turnPulseRingAlpha"
    )

    // The echo is drawn first so the steady ring sits on top of the expanding copy.
    PokerImage(
        modifier = with(boxScope) {
            Modifier
                .matchParentSize()
                .scale(scale)
                .alpha(echoAlpha)
        },
        painter = AppTheme.res.painter(R.drawable.ring_turn_pulse)
    )

    PokerImage(
        modifier = with(boxScope) {
            Modifier
                .matchParentSize()
                .alpha(ringAlpha)
        },
        painter = AppTheme.res.painter(R.drawable.ring_turn_pulse)
    )
}
