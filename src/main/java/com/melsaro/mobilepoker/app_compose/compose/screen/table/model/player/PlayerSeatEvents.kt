package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

import com.melsaro.lib.domain.model.account.PlayerNote
import com.melsaro.lib.domain.model.common.ChatMessage
import com.melsaro.lib.domain.model.table.common.PlayerHandResult
import com.melsaro.lib.domain.model.table.common.PotWinner
import com.melsaro.lib.domain.model.table.statistics.PlayerHudStatistic

/**
 * Per-seat transient events and cached data bundled together.
 *
 * Per-seat fields are derived from it via [forSeat].
 */
data class PlayerSeatEvents(
    val chatMessages: List<ChatMessage> = emptyList(),
    val playerHudStats: List<PlayerHudStatistic> = emptyList(),
    val playerNotes: List<PlayerNote> = emptyList(),
    val chipsGainedEvents: Map<Int, PlayerChipsGainedEvent> = emptyMap(),
    val win72Events: Map<Int, PlayerWin72Event> = emptyMap(),
    val win72ChipsEvents: Map<Int, PlayerWin72ChipsEvent> = emptyMap(),
    val seatChangeExpiresAtMillis: Long = 0L,
    val handWonWinners: List<PotWinner> = emptyList(),
    val handWonLosers: List<PlayerHandResult> = emptyList(),
)
