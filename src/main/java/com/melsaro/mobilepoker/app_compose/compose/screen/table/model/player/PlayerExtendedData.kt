/*
 * Gathers the per-seat settings and current event state for one player at the table into a single
 * immutable value. It covers card layout, turn timing, chat and note data, game-type flags, and
 * optional last-action, chips, win72 and hand-result events. Only useSideCards, cardSize,
 * playerCardSortType, timeToPlayMillis, seatSide and currency must be passed; every other field
 * has a default.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

import com.melsaro.lib.domain.model.account.PlayerNote
import com.melsaro.lib.domain.model.common.ChatMessage
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.PlayerHandResult
import com.melsaro.lib.domain.model.table.common.PotWinner
import com.melsaro.lib.domain.model.table.statistics.PlayerHudStatistic
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardSize

/**
 * Being a data class, it gets generated equals and copy, so one field can change through copy
 * while the rest are kept; playerOnTurn defaults to -1, seatChangeExpiresAtMillis to 0, and the
 * nullable fields to null.
 */
data class PlayerExtendedData(
    val useSideCards: Boolean,
    val cardSize: CardSize,
    val cardVariant: Int? = null,
    val playerCardSortType: PlayerCardSort,
    val timeToPlayMillis: Long,
    val playerOnTurn: Int = -1,
    val seatSide: SeatSide,
    val playerHudStatistic: PlayerHudStatistic? = null,
    val chatMessage: ChatMessage? = null,
    val chatBubblesAllowed: Boolean = true,
    val chatGifAllowed: Boolean = true,
    val plainChatAllowed: Boolean = true,
    val isMuckOrAllInChatSuppressed: Boolean = false,
    val note: PlayerNote? = null,
    val currency: Currency,
    val isTournament: Boolean = false,
    val isCapGame: Boolean = false,
    val isSeated: Boolean = false,
    val lastAction: PlayerActionEvent? = null,
    val chipsGained: PlayerChipsGainedEvent? = null,
    val win72: PlayerWin72Event? = null,
    val win72Chips: PlayerWin72ChipsEvent? = null,
    val handWonWinner: PotWinner? = null,
    val handWonLoser: PlayerHandResult? = null,
    val seatChangeExpiresAtMillis: Long = 0L,
    val isNoSpellZone: Boolean = false,
    val isBountyValueVisible: Boolean = true,
)
