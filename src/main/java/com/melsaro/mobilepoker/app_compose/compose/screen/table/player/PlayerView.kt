package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.account.PlayerNote
import com.melsaro.lib.domain.model.common.ChatMessage
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.HandType
import com.melsaro.lib.domain.model.table.common.PlayerHandResult
import com.melsaro.lib.domain.model.table.common.PotWinner
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.table.common.player.PlayerBidType
import com.melsaro.lib.domain.model.table.statistics.PlayerHudStatistic
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardSize
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerActionEvent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerChipsGainedEvent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72ChipsEvent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72Event
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.SeatSide

private const val CHAT_BUBBLE_VISIBLE_DURATION_MILLIS = 5_000L
private const val CHIPS_GAINED_TRANSLATION_PX = 150f
/**
 * Unlike the constants around it, this one is not private, so code outside this file can read it.
 * It is an Int in milliseconds, while the chat and last-action durations are Long.
 */
const val CHIPS_GAINED_ANIMATION_DURATION_MILLIS = 2_500

private const val FOLDED_CARDS_PEEK_THRESHOLD_MILLIS = 300L
private const val LAST_ACTION_VISIBLE_DURATION_MILLIS = 3_000L
private const val SEAT_CHANGE_PULSE_DURATION_MILLIS = 400
private const val SIDE_CARDS_BOTTOM_GAP_DP = 6
private const val SIDE_CARDS_FAN_PADDING_PX = 25f
private const val SIDE_CARDS_NEAR_EDGE_GAP_DP = 16
private const val SIDE_CARDS_ROTATION_DEGREES_STEP = 15
private const val SIDE_CARDS_VERTICAL_OFFSET_DP_STEP = 4
private const val TURN_PULSE_ECHO_DURATION_MILLIS = 1_400
private const val TURN_PULSE_ECHO_MAX_SCALE = 1.5f
private const val TURN_PULSE_RING_DURATION_MILLIS = 800
private const val WIN_72_RAYS_ROTATION_DURATION_MILLIS = 4_000
/**
 * Seven pulses of 700 ms each take 4 900 ms if they run one after another.
 */
private const val WIN_72_RING_PULSE_COUNT = 7
private const val WIN_72_RING_PULSE_DURATION_MILLIS = 700

@Preview
@Composable
private fun PlayerViewPreview() {
    // This is the base state for every variant below. Each copy changes only the fields it names,
    // so any other field set here also reaches those variants.
    val state = PlayerExtendedData(
        isFacedWinner = true,
        cardSize = CardSize.PlayerNormal,
        backCardSort = PlayerCardSort.Default,
        playerStatsOpenTime = 15000,
        pictureResId = 1,
        seatSide = SeatSide.Left,
        statistic = PlayerHudStatistic.dummyStats,
        chatMessage = ChatMessage.dummyChatMessages.firstOrNull(),
        playerNote = PlayerNote.dummyNote,
        anteCurrency = Currency.dummyCurrency,
    )
    // The variants stack taller than one preview frame, so the column scrolls to reach all of
    // them. Consecutive variants are spaced 8 dp apart.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PlayerView(
            player = Player.dummyPlayer,
            data = state
        )
        // This variant mirrors the first one onto the right side, with no HUD statistic and no
        // chat message.
        PlayerView(
            player = Player.dummyPlayer,
            data = state.copy(
                seatSide = SeatSide.Right,
                statistic = null,
                chatMessage = null,
            )
        )
        // A null player is a valid input. This variant draws the seat from data alone.
        PlayerView(
            player = null,
            data = state
        )
        PlayerView(
            player = Player.dummyPlayer2,
            data = state.copy(
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerFolded,
            data = state.copy(
                statistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerSitOut,
            data = state.copy(
                statistic = null,
                chatMessage = null,
            )
        )
        // showRebuyOption is set only here and showCapGameOption only in the next variant, so each
        // flag is seen with its matching dummy player.
        PlayerView(
            player = Player.dummyPlayerRockWithRebuys,
            data = state.copy(
                statistic = null,
                chatMessage = null,
                showRebuyOption = true,
            )
        )
        PlayerView(
            player = Player.dummyPlayerCapGame,
            data = state.copy(
                statistic = null,
                chatMessage = null,
                showCapGameOption = true,
            )
        )
        PlayerView(
            player = Player.dummyPlayerOnTurn(),
            data = state.copy(
                statistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerOnTimeBank(),
            data = state.copy(
                statistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerDisconnectionProtection(),
            data = state.copy(
                pictureResId = -1,
                statistic = null,
                chatMessage = null,
            )
        )
        // creationTime is read once, when the preview is composed, so the event starts out with an
        // age close to zero. The other timed events below are stamped the same way.
        PlayerView(
            player = Player.dummyPlayer,
            data = state.copy(
                statistic = null,
                chatMessage = null,
                lastAction = PlayerActionEvent(
                    PlayerBidType.Raise,
                    creationTime = System.currentTimeMillis(),
                ),
            )
        )
        PlayerView(
            player = Player.dummyPlayer,
            data = state.copy(
                statistic = null,
                chatMessage = null,
                lastChipsGain = PlayerChipsGainedEvent(
                    chipsGainedAmount = 200L,
                    creationTime = System.currentTimeMillis(),
                ),
            )
        )
        // finishDelayDuration gets an absolute time here, the current time plus 30 000 ms, not a
        // length of time.
        PlayerView(
            player = Player.dummyPlayer,
            data = state.copy(
                pictureResId = -1,
                statistic = null,
                chatMessage = null,
                finishDelayDuration = System.currentTimeMillis() + 30000L,
            )
        )
        PlayerView(
            player = Player.dummyPlayerWithSpells,
            data = state.copy(
                pictureResId = -1,
                statistic = null,
                chatMessage = null,
            )
        )
        // This uses the same player as the variant above, differing only in
        // isSpellsEnabledForOpponents.
        PlayerView(
            player = Player.dummyPlayerWithSpells,
            data = state.copy(
                pictureResId = -1,
                statistic = null,
                chatMessage = null,
                isSpellsEnabledForOpponents = true
            )
        )
        PlayerView(
            player = Player.dummyPlayerCallTimeActivated(),
            data = state.copy(
                pictureResId = -1,
                statistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayer,
            data = state.copy(
                pictureResId = -1,
                statistic = null,
                chatMessage = null,
                win72Event = PlayerWin72Event(System.currentTimeMillis()),
            )
        )
        PlayerView(
            player = Player.dummyPlayer,
            data = state.copy(
                pictureResId = -1,
                statistic = null,
                chatMessage = null,
                win72ChipsEvent = PlayerWin72ChipsEvent(2000L, System.currentTimeMillis()),
            )
        )
        // playerId comes from the same dummy player that this variant draws, so the pot winner and
        // the seat refer to one id.
        PlayerView(
            player = Player.dummyPlayer,
            data = state.copy(
                pictureResId = -1,
                statistic = null,
                chatMessage = null,
                potWinner = PotWinner.dummyPotWinner(
                    playerId = Player.dummyPlayer.id,
                    chipsGain = 500L,
                    handType = HandType.Flush,
                    listOf(Card.dummyCardAt(14, 3)),
                ),
            )
        )
        // As with the pot winner above, playerId matches the player passed in, and the hole-card
        // list holds a single card.
        PlayerView(
            player = Player.dummyPlayer,
            data = state.copy(
                pictureResId = -1,
                statistic = null,
                chatMessage = null,
                winningHand = PlayerHandResult.dummyPlayerHandResult(
                    playerId = Player.dummyPlayer.id,
                    handType = HandType.Pair,
                    sortedHoleCards = listOf(
                        Card.dummyCardAt(11, 1),
                    ),
                ),
            )
        )
    }
}
