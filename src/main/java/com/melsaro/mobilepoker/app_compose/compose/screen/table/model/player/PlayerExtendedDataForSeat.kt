/*
 * Rebuilds a seat's PlayerExtendedData from a shared PlayerSeatEvents bundle by copying the
 * receiver with the seat side and seat-change expiry. For an occupied seat, it also selects the
 * entries that belong to this player, matched by player id.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.table.common.player.PlayerBidType

/**
 * List entries are matched by playerId and map entries are keyed by player.id.
 */
fun PlayerExtendedData.forSeat(
    player: Player?,
    seatSide: SeatSide,
    seatEvents: PlayerSeatEvents,
): PlayerExtendedData = if (player == null) {
    // Fields not named here keep the receiver's values.
    copy(
        seatSide = seatSide,
        seatChangeExpiresAtMillis = seatEvents.seatChangeExpiresAtMillis,
    )
} else {
    // Any lookup without a match sets that field to null.
    copy(
        seatSide = seatSide,
        playerHudStatistic = seatEvents.playerHudStats.firstOrNull { it.playerId == player.id },
        // Most recent chat message of this player
        chatMessage = seatEvents.chatMessages.lastOrNull { it.playerId == player.id },
        note = seatEvents.playerNotes.firstOrNull { it.playerId == player.id },
        lastAction = player.lastBidType?.let {
            // Built only when lastBidType is non-null; only a Straddle is highlighted.
            PlayerActionEvent(
                actionType = it,
                isHighlighted = it == PlayerBidType.Straddle,
                occurredAtMillis = player.lastBidAtMillis,
            )
        },
        chipsGained = seatEvents.chipsGainedEvents[player.id],
        win72 = seatEvents.win72Events[player.id],
        win72Chips = seatEvents.win72ChipsEvents[player.id],
        seatChangeExpiresAtMillis = seatEvents.seatChangeExpiresAtMillis,
        handWonWinner = seatEvents.handWonWinners.firstOrNull { it.playerId == player.id },
        handWonLoser = seatEvents.handWonLosers.firstOrNull { it.playerId == player.id },
    )
}
