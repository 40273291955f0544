package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.compose.screen.table.CardView
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardType
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.sort
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.SeatSide
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.boxBackground
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.hasPublicCards
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
private fun SideCards(
    player: Player,
    playerExtendedData: PlayerExtendedData
) {
    // Side cards appear only when enabled, for other players whose cards are not public.
    if (!playerExtendedData.useSideCards || player.hasPublicCards() || player.isMe) return
    // This converts 25 pixels to dp, so the horizontal card spacing is fixed in pixels and its dp
    // value changes with screen density.
    val space = with(LocalDensity.current) { 25f.toDp() }
    // Each card in the fan sits 4dp lower and turns 15 degrees more than the one in front. With
    // two cards, the back card is drawn first at 8dp and 30 degrees, then the front card at 4dp
    // and 15 degrees.
    val cardOffsetY = 4f
    val rotationMultiplier = 15f
    // On right-side seats the rotation sign flips, so the fan mirrors and tilts the other way.
    val direction = if (playerExtendedData.seatSide == SeatSide.Right) -1 else 1
    // Right seats anchor the fan at the bottom start, and the start and end padding below is
    // swapped to match.
    val alignment =
        when (playerExtendedData.seatSide) {
            SeatSide.Right -> Alignment.BottomStart
            SeatSide.Left -> Alignment.BottomEnd
            else -> {
                // Any seat side other than Right is laid out like Left.
                Alignment.BottomEnd
            }
        }
    // When sorting yields null, the empty list makes the loop draw no cards.
    val cards = player.cards.sort(playerExtendedData.playerCardSortType) ?: emptyList()

    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                end = if (playerExtendedData.seatSide == SeatSide.Right) 0.dp else 16.dp,
                bottom = 6.dp,
                start = if (playerExtendedData.seatSide == SeatSide.Right) 16.dp else 0.dp
            ),
        contentAlignment = alignment
    ) {
        // Fan the cards out: each one further back sits lower and is rotated more
        cards.asReversed().forEachIndexed { index, card ->
            CardView(
                modifier =
                Modifier
                    .offset(y = (cardOffsetY * (cards.size - index)).dp)
                    .rotate((cards.size - index) * (rotationMultiplier * direction))
                    .padding(horizontal = space),
                card =
                card,
                size = playerExtendedData.cardSize,
                cardsVariant = playerExtendedData.cardVariant,
                type = if (card.isHidden) CardType.Hidden else CardType.Player
            )
        }
    }
}

@Composable
private fun BoxScope.PlayerBox(
    player: Player,
    playerExtendedData: PlayerExtendedData,
    onAction: (action: PlayerAction) -> Unit
) {
    val timer =
        rememberPlayerTurnTimer(player = player, data = playerExtendedData)

    Box(
        modifier =
        Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 6.dp)
    ) {
        Box(
            modifier =
            Modifier
                .padding(8.dp)
        ) {
            PokerImage(
                modifier =
                Modifier
                    .align(Alignment.Center),
                background =
                player.boxBackground(),
                // The box blinks on even seconds while the turn timer is running
                colorFilter =
                if (timer != null && !timer.hasExpired && timer.secondsLeft % 2 == 0) {
                    ColorFilter.tint(color = AppTheme.colors.inactiveText, blendMode = BlendMode.SrcAtop)
                } else {
                    null
                }
            )

            // The sweep overlay matches the box size and appears only while an eligible timer is
            // still running.
            if (timer != null && !timer.hasExpired && timer.sweepEligible) {
                PlayerWaiting(
                    background =
                    player.boxBackground(),
                    fullTimeMillis =
                    timer.fullTimeMillis,
                    remainingMillis =
                    timer.remainingMillis,
                    modifier =
                    Modifier
                        .matchParentSize()
                        .align(Alignment.Center)
                )
            }

            // The text is declared after the image and sweep, so it draws on top of both.
            PlayerBoxText(
                player =
                player,
                playerExtendedData =
                playerExtendedData,
                turnTimer =
                timer
            )
        }

        PlayerBoxImages(
            player =
            player,
            playerExtendedData =
            playerExtendedData,
            onAction =
            onAction
        )
    }

    // The bounty is shown only when it is greater than zero.
    if (player.bounty > 0L) {
        PlayerBounty(
            player =
            player,
            playerExtendedData =
            playerExtendedData,
            onAction =
            onAction
        )
    }

    PlayerChipsGained(
        event =
        playerExtendedData.chipsGained,
        currency =
        playerExtendedData.currency
    )
}
