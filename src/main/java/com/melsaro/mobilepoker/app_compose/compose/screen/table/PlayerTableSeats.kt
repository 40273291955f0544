package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.ChairArrangement
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardSize
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerSeatEvents
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.forSeat
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.SeatSide
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.PlayerAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.PlayerView

/** Anchor fractions of a chair within the ring and the side of the table it sits on. */
internal data class SeatSlot(
    val xFraction: Float,
    val yFraction: Float,
    val seatSide: SeatSide,
)

/**
 * Static positions of the chairs around the table, clockwise from bottom-center. Each fraction
 * places a chair within the ring's space left over after the chair's own size:
 *
 * - bottom-center — Hero
 * - bottom-left — Chair 1
 * - middle-left — Chair 2
 * - top-left — Chair 3
 * - top-center-left — Chair 4
 * - top-center — Chair 5
 * - top-center-right — Chair 6
 * - top-right — Chair 7
 * - middle-right — Chair 8
 * - bottom-right — Chair 9
 */
internal val SEAT_SLOTS = listOf(
    SeatSlot(0.50f, 1.00f, SeatSide.Middle), // Hero
    SeatSlot(0.00f, 0.92f, SeatSide.Left),   // Chair 1
    SeatSlot(0.00f, 0.62f, SeatSide.Left),   // Chair 2
    SeatSlot(0.00f, 0.38f, SeatSide.Left),   // Chair 3
    SeatSlot(0.10f, 0.08f, SeatSide.Left),   // Chair 4
    SeatSlot(0.50f, 0.00f, SeatSide.Middle), // Chair 5
    SeatSlot(0.90f, 0.08f, SeatSide.Right),  // Chair 6
    SeatSlot(1.00f, 0.38f, SeatSide.Right),  // Chair 7
    SeatSlot(1.00f, 0.62f, SeatSide.Right),  // Chair 8
    SeatSlot(1.00f, 0.92f, SeatSide.Right),  // Chair 9
)

/**
 * Renders the table chairs.
 *
 * Pure presentation: [players] holds *who sits where* by seat (the server's `rank`); each
 * [PlayerView] decides whether the chair is occupied or empty.
 *
 * [isPortraitMode] is handed to the chair arrangement, which decides the slot of every seat.
 *
 * @param players The seated players, keyed by seat in [Player.rank].
 * @param numberOfSeats The total seats on the table: max 10, min 2; otherwise no seat is filled.
 * @param isPortraitMode Whether the UI currently runs in portrait orientation mode.
 * @param playerExtendedData Shared per-seat data broadcast to every player (visual toggles, ...).
 * @param seatEvents Shared events broadcast to every player (empty-chair buttons, ...).
 * @param onPlayerAction Emits a player action with the seat it came from.
 */
@Composable
fun PlayerTableSeats(
    players: List<Player>,
    numberOfSeats: Int,
    isPortraitMode: Boolean,
    playerExtendedData: PlayerExtendedData,
    modifier: Modifier = Modifier,
    seatEvents: PlayerSeatEvents = PlayerSeatEvents(),
    onPlayerAction: (seat: Int, player: Player?, action: PlayerAction) -> Unit = { _, _, _ -> },
) {
    // Who sits in which slot. The server-sent ranks are absolute, but the seats are re-arranged
    // around the hero's rank (see ChairArrangement) — recomputed only when the arrangement inputs
    // change.
    val seatContents = remember(players, numberOfSeats, isPortraitMode) {
        // One entry per slot in SEAT_SLOTS. A slot that no seat maps to stays null.
        val contents = arrayOfNulls<SeatContent>(SEAT_SLOTS.size)
        // With a seat count outside 2..10, every slot stays null and every chair renders with no
        // player.
        if (numberOfSeats in 2..10) {
            // With no player marked isMe, the arrangement is built around rank 0.
            val heroRank = players.firstOrNull { it.isMe }?.rank ?: 0
            for (rank in 0..<numberOfSeats) {
                // The returned slot indexes contents, so it must lie in 0..9. A later rank mapped
                // to the same slot overwrites an earlier one.
                val slot = ChairArrangement.chairFor(rank, numberOfSeats, heroRank, isPortraitMode)
                // An unoccupied rank still gets a SeatContent with a null player, so its chair
                // keeps its rank. If two players share a rank, the first in the list wins.
                contents[slot] = SeatContent(player = players.firstOrNull { it.rank == rank }, rank = rank)
            }
        }
        contents
    }
    SeatRing(modifier = modifier) {
        // Always emits exactly one child per slot, in SEAT_SLOTS order. SeatRingMeasurePolicy
        // places children by this index, so the count and order must stay in step with SEAT_SLOTS.
        SEAT_SLOTS.forEachIndexed { index, slot ->
            val content = seatContents[index]
            // A slot with no content gives a null player, and its actions report the slot index in
            // place of a rank.
            val player = content?.player
            val data = playerExtendedData.forSeat(player, slot.seatSide, seatEvents)
            // Stable per slot so the view's skippable lambda parameter holds; recomputed only
            // when the player/rank actually change.
            val emitAction = remember(onPlayerAction, content, index) {
                { action: PlayerAction ->
                    onPlayerAction(content?.rank ?: index, content?.player, action)
                }
            }
            PlayerView(
                player = player,
                playerExtendedData = data,
                onAction = emitAction,
            )
        }
    }
}

/** A seat's player, if any, paired with its server-assigned seat ([Player.rank]). */
private data class SeatContent(
    val player: Player?,
    val rank: Int,
)

/**
 * Places each child at its [SEAT_SLOTS] fraction of the ring. Children are measured without
 * constraints and keep their own size; the ring takes the full incoming maximum size.
 */
@Composable
private fun SeatRing(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = SeatRingMeasurePolicy)
}

/** Preview of a six-seat table. */
@Preview
@Composable
private fun PlayerTableSeatsPreview() {
    // The hero sits at rank 1 of six seats, and ranks 2 and 4 have no player.
    PlayerTableSeats(
        players = listOf(
            Player.dummyPlayerAtRank(rank = 1, isMe = true),
            Player.dummyPlayerAtRank(rank = 0),
            Player.dummyPlayerAtRank(rank = 3),
            Player.dummyPlayerAtRank(rank = 5),
        ),
        numberOfSeats = 6,
        isPortraitMode = true,
        playerExtendedData = PlayerExtendedData(
            useSideCards = true,
            cardSize = CardSize.PlayerNormal,
            playerCardSortType = PlayerCardSort.Default,
            timeToPlayMillis = 15_000,
            seatSide = SeatSide.Left,
            currency = Currency.dummyCurrency,
        ),
        modifier = Modifier.fillMaxSize(),
    )
}
