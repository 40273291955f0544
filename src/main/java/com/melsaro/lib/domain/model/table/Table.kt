/*
 * Holds one immutable snapshot of a card table's state: seating, pots, board cards, round phase,
 * side games, chat, statistics and history. All fields are read-only, so a change is made by
 * building a new instance with copy and swapping it in. The companion object adds a sentinel id
 * and test fixtures. The fixtures form a chain: dummyTable1 and dummyTableActive are both copies
 * of dummyTable, so any change to dummyTable also shows up in them.
 */
package com.melsaro.lib.domain.model.table

import com.melsaro.lib.domain.model.common.ChatMessage
import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.DealerTipStatus
import com.melsaro.lib.domain.model.table.common.EmoticonSettings
import com.melsaro.lib.domain.model.table.common.HandStrength
import com.melsaro.lib.domain.model.table.common.JackpotWon
import com.melsaro.lib.domain.model.table.common.PlayerOnTurn
import com.melsaro.lib.domain.model.table.common.PotDetail
import com.melsaro.lib.domain.model.table.common.RabbitHuntingPrize
import com.melsaro.lib.domain.model.table.common.RoundStatus
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.lib.domain.model.table.common.TimeBankSettingEnabled
import com.melsaro.lib.domain.model.table.common.antibot.AntiBotQuestion
import com.melsaro.lib.domain.model.table.common.history.TableHistoryEvent
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.table.ring.MixSummary
import com.melsaro.lib.domain.model.table.statistics.PlayerHudStatistic
import com.melsaro.lib.domain.model.table.statistics.PlayerStatistic
import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipGame
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellGame

@ConsistentCopyVisibility
data class Table internal constructor(
    val id: Int,
    val name: String,
    val handNumber: Int = 0,
    val players: List<Player> = listOf(),
    val potDonation: Long = 0,
    val potDetailsList: List<PotDetail> = listOf(),
    val rabbitHuntingActive: Boolean = false,
    val isHandForHandEnabled: Boolean = false,
    val askForAddon: Boolean = false,
    val askToRebuy: Boolean = false,
    val isStraddle: Boolean = false,
    val isStraddleEligible: Boolean = false,
    val pauseDurationInMillis: Long = 0,
    val currentPlayerTurn: Int = Player.NO_PLAYER_ID,
    val previousHandNumber: Int = 0,
    val roundStatus: RoundStatus = RoundStatus.WAITING_PLAYERS,
    val cards: List<Card> = listOf(),
    val cardsR2T1: List<Card> = listOf(),
    val cardsR2T2: List<Card> = listOf(),
    val ringBounty: Long = 0,
    val jackPotPrize: Long = 0,
    val battleshipGame: BattleshipGame? = null,
    val bountySpellGame: BountySpellGame? = null,
    val jackpotWon: JackpotWon? = null,
    val emoticonSettings: EmoticonSettings = EmoticonSettings(),
    val rabbitHuntingPrize: RabbitHuntingPrize? = null,
    val numberOfFreeRabbitHunting: Int = 0,
    val handStrength: HandStrength? = null,
    val secondHandStrength: HandStrength? = null,
    val timeBankSetting: TimeBankSetting = TimeBankSetting.TIME_BANK_ALWAYS,
    val timeBankEnabled: TimeBankSettingEnabled = TimeBankSettingEnabled.TIME_BANK_ENABLED,
    val askQuestion: AskQuestion? = null,
    val chatMessages: List<ChatMessage> = listOf(),
    val mixSummary: MixSummary? = null,
    val playerHudStats: List<PlayerHudStatistic> = listOf(),
    val playerStats: List<PlayerStatistic> = listOf(),
    val dealerTipStatus: DealerTipStatus? = null,
    val antiBotQuestion: AntiBotQuestion? = null,
    val possibleMultipliers: List<Int>? = null,
    val history: List<TableHistoryEvent> = listOf(),
    val showBigBlind:Boolean = false,
    val isAllInOngoing: Boolean = false,
    val aofChanged: Boolean? = null,
    val playerOnTurn: PlayerOnTurn? = null

) {

    // Holds the sentinel id and the fixtures. The fixtures are built once, when the companion is
    // initialised, and every caller shares those same instances.
    companion object {
        /**
         * This sentinel is kept apart from the fixture ids 1 and 2.
         */
        const val NO_TABLE_ID = -1

        /**
         * The first seven arguments are positional: id, name, handNumber (123456), players,
         * potDonation (0), potDetailsList and rabbitHuntingActive (false). Reordering constructor
         * parameters of the same type would silently shift these values. currentPlayerTurn stays -1.
         */
        val dummyTable = Table(
            1,
            "Test Table",
            123456,
            listOf(
                Player.dummyPlayer,
                Player.dummyPlayer.copy(
                    id = 2,
                    nickName = "Player2"
                ),
                Player.dummyPlayer.copy(
                    id = 3,
                    nickName = "Player3"
                ),
            ),
            0,
            listOf(),
            false,
            isHandForHandEnabled = false,
            askForAddon = true,
            askToRebuy = false,
            currentPlayerTurn = Player.NO_PLAYER_ID,
        )

        /**
         * Apart from the fields overridden here, it keeps everything from dummyTable, including
         * handNumber 123456 and the same three players. Its currentPlayerTurn of 2 matches the id
         * of the copied player with nickname Player2, so this fixture has that player to act.
         * dummyTable leaves the turn at NO_PLAYER_ID.
         */
        val dummyTable1 = dummyTable.copy(
            id = 2,
            name = "Test Table 1",
            askForAddon = false,
            currentPlayerTurn = 2,
        )

        /**
         * Builds an in-hand table that defaults to the FLOP round. It overrides only the
         * parameters listed here, so id 1, "Test Table", handNumber 123456 and askForAddon true
         * come from dummyTable. currentPlayerTurn stays NO_PLAYER_ID, so the acting player is
         * given only through playerOnTurn. That parameter has no default, so callers must pass it
         * explicitly, even as null. cardsR2T1 and cardsR2T2 cannot be set here and stay empty.
         */
        fun dummyTableActive(
            players: List<Player>,
            playerOnTurn: PlayerOnTurn?,
            roundStatus: RoundStatus = RoundStatus.FLOP,
            cards: List<Card> = listOf(),
            potDetailsList: List<PotDetail> = listOf(),
            potDonation: Long = 0,
            isStraddle: Boolean = false,
            ringBounty: Long = 0,
            rabbitHuntingActive: Boolean = false,
            rabbitHuntingPrize: RabbitHuntingPrize? = null,
            handStrength: HandStrength? = null,
            secondHandStrength: HandStrength? = null,
            jackPotPrize: Long = 0
        ) = dummyTable.copy(
            players = players,
            potDonation = potDonation,
            potDetailsList = potDetailsList,
            rabbitHuntingActive = rabbitHuntingActive,
            isStraddle = isStraddle,
            roundStatus = roundStatus,
            cards = cards,
            ringBounty = ringBounty,
            jackPotPrize = jackPotPrize,
            rabbitHuntingPrize = rabbitHuntingPrize,
            handStrength = handStrength,
            secondHandStrength = secondHandStrength,
            playerOnTurn = playerOnTurn
        )
    }
}
