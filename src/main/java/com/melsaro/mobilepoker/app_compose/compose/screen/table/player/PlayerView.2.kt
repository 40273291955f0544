package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerBoxState
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

private val PLAYER_VIEW_WIDTH = 140.dp
private val PLAYER_VIEW_HEIGHT = 120.dp

@Composable
fun PlayerView(
    player: Player?,
    playerExtendedData: PlayerExtendedData,
    onAction: (PlayerAction) -> Unit = {},
) {
    var peeking by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .width(PLAYER_VIEW_WIDTH)
            .height(PLAYER_VIEW_HEIGHT),
    ) {
        if (player == null) {
            EmptySeat(playerExtendedData.isSeated, playerExtendedData.isTournament, onAction)
            // An empty seat draws only the seat image and none of the player layers below.
            return@Box
        }

        // Only the local player's own folded seat can peek; every other seat treats a tap as
        // Click.
        val peekEligible = player.isMe && player.fold

        // Added first so it lies beneath the later Box children, which are drawn on top of it.
        PlayerClickArea(peekEligible, onAction) { peeking = it }
        SideCards(player, playerExtendedData)
        PlayerAvatar(player, playerExtendedData, onAction)
        PlayerCards(player, playerExtendedData, peeking)
        playerExtendedData.chatMessage?.let { message ->
            PlayerChatMessage(
                message,
                playerExtendedData.plainChatAllowed,
                playerExtendedData.chatBubblesAllowed,
                playerExtendedData.chatGifAllowed,
                onAction,
            )
        }
        PlayerBox(player, playerExtendedData, onAction)
        PlayerCardsReplaced(player)
        PlayerEarnedSpells(player, playerExtendedData.isNoSpellZone, onAction)
        PlayerHandWonBadge(playerExtendedData.handWonWinner, playerExtendedData.handWonLoser)
    }
}

@Composable
private fun BoxScope.PlayerClickArea(
    peekEligible: Boolean,
    onAction: (PlayerAction) -> Unit,
    onPeekingChanged: (Boolean) -> Unit,
) {
    // Holding down on the local player's folded seat peeks at the cards until release.
    Box(
        modifier = Modifier
            .matchParentSize()
            .pointerInput(peekEligible) {
                // This gesture block captures peekEligible; because pointerInput is keyed on that
                // value, detection restarts with the new value when the player folds or the seat
                // changes.
                detectTapGestures(
                    onPress = {
                        if (peekEligible) {
                            onPeekingChanged(true)
                            // If the press is cancelled, awaitRelease throws, and the finally
                            // block still clears peeking so the cards never stay revealed.
                            try {
                                awaitRelease()
                            } finally {
                                onPeekingChanged(false)
                            }
                        } else if (tryAwaitRelease()) {
                            onAction(PlayerAction.Click)
                        }
                    },
                )
            },
    )
}

@Composable
private fun BoxScope.EmptySeat(
    isSeated: Boolean,
    isTournament: Boolean,
    onAction: (PlayerAction) -> Unit,
) {
    // The seat is offered as clickable only when the local user is unseated and the table is not a
    // tournament.
    val takeSeat = !isSeated && !isTournament
    PokerImage(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 8.dp)
            .then(
                if (takeSeat) Modifier.clickable { onAction(PlayerAction.Click) }
                else Modifier,
            ),
        image = AppTheme.res.painter(
            if (takeSeat) PlayerBoxState.TakeSeat.boxResId else PlayerBoxState.SeatOut.boxResId,
        ),
    )
}
