/*
 * Holds one immutable snapshot of the poker table screen's UI state. It combines the server
 * summary (a tournament or a ring game) with local flags, pending seat events and dialog choices.
 * From the summary and activeTable it derives the current table, its players, chat, per-seat event
 * bundle and the table content model. The lazy values are computed once per instance, so new data
 * must arrive through copy() or a new instance. The plain getters resolve through the private lazy
 * table on each read.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.account.PlayerNote
import com.melsaro.lib.domain.model.common.ChatMessage
import com.melsaro.lib.domain.model.common.Summary
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.packages.Emoticon
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.ring.RingDetails
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.PlayerHandResult
import com.melsaro.lib.domain.model.table.common.PotWinner
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.table.statistics.PlayerHudStatistic
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.mobilepoker.app_compose.compose.dialog.allin.AllInConfirmAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.PreActionSlot
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerChipsGainedEvent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerSeatEvents
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72ChipsEvent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72Event
import com.melsaro.mobilepoker.app_compose.compose.screen.table.settings.TableUiSettingsState

import kotlinx.coroutines.flow.StateFlow

/**
 * settingsState has no default, so every construction must supply it. All other fields default to
 * an empty or idle state; activeTable is -1 until a table is chosen.
 */
data class TableUiState(
    val activeTable: Int = -1,
    val summary: Summary? = null,
    val settingsState: StateFlow<TableUiSettingsState>,
    val playerExtendedData: PlayerExtendedData? = null,
    val playerNotes: List<PlayerNote> = emptyList(),
    val chipsGainedEvents: Map<Int, PlayerChipsGainedEvent> = emptyMap(),
    val win72Events: Map<Int, PlayerWin72Event> = emptyMap(),
    val win72ChipsEvents: Map<Int, PlayerWin72ChipsEvent> = emptyMap(),
    val seatChangeExpiresAtMillis: Long = 0L,
    val rabbitHuntingStartedByPlayerId: Int? = null,
    val handWonWinners: List<PotWinner> = emptyList(),
    val handWonLosers: List<PlayerHandResult> = emptyList(),
    val variantChanged: TableVariant? = null,
    val emoticons: List<Emoticon> = emptyList(),
    val hudStatsPlayerId: Int? = null,
    val showAutoRebuyDialog: Boolean = false,
    val showAddOnDialog: Boolean = false,
    val showTourneyInfoDialog: Boolean = false,
    val showLeaveTableDialog: Boolean = false,
    val showLeaveTableConfirmDialog: Boolean = false,
    val dismissedJackpotWonAtMillis: Long? = null,
    val dismissedJackpotWinnersPopupAtMillis: Long? = null,
    val isFreshJackpotPush: Boolean = false,
    val dismissedGameCommandsAnswerId: Int? = null,
    val showSpinNGoDialog: Boolean = false,
    val showPlayAgainDialog: Boolean = false,
    val showFallGuysDialog: Boolean = false,
    val showMysteryBountyDialog: Boolean = false,
    val showDealerTipDialog: Boolean = false,
    val buyChipsDialog: BuyChipsDialogState? = null,
    val accountCashBalance: Long = 0L,
    val playerInfoPlayerId: Int? = null,
    val mutePlayerConfirmPlayerId: Int? = null,
    val raiseBetAmount: Long? = null,
    val showFoldWarningDialog: Boolean = false,
    val allInConfirmAction: AllInConfirmAction? = null,
    val allInConfirmAmount: Long = 0L,
    val bigBlindRequestedLocally: Boolean = false,
    val preActionSlot: PreActionSlot? = null,
    val preActionArmedHighestBet: Long = 0L,
    val selectedCardsToDiscard: Set<Int> = emptySet(),
    val cardReplacePreActionArmed: Boolean = false,
    val spellExecuted: NotificationType.SpellExecuted? = null,
    val currentLanguageId: String = "en",
    val dismissedAntiBotQuestionId: Int? = null,
    val antiBotQuestionReceivedAtMillis: Long? = null,
    val gameCommandsQuestionReceivedAtMillis: Long? = null,
    val pauseReceivedAtMillis: Long? = null,
) {
    // Resolves the table being shown. For a tournament it searches tables for the id equal to
    // activeTable, giving null when tables is null or nothing matches. For any other summary it
    // uses the ring's single table and ignores activeTable. It is evaluated at most once per
    // instance.
    private val table: Table? by lazy {
        val summary = summary ?: return@lazy null
        when {
            summary.isTournament() -> {
                // The cast relies on isTournament() returning true only for a Tournament instance;
                // otherwise this throws ClassCastException.
                val tour = summary as Tournament
                tour.tables?.find { it.id == activeTable }
            }

            else -> {
                // Every non-tournament summary is cast to Ring here, so a summary of some third
                // type would throw.
                val ring = summary as Ring
                ring.table
            }
        }
    }

    // Yields an empty list when no summary is set or no table matched activeTable.
    val players: List<Player>
        get() = table?.players ?: emptyList()

    // Depends only on the summary, not on the resolved table. It can therefore be nonzero while
    // players is still empty, for example a tournament whose activeTable has not been found yet.
    val numberOfSeats: Int
        get() {
            val summary = summary ?: return 0
            return when {
                summary.isTournament() -> (summary as Tournament).details.maxSeatsPerTable
                else -> (summary as Ring).details.maxPlayersOnTable
            }
        }

    // Empty when no table is resolved, like players.
    val chatMessages: List<ChatMessage>
        get() = table?.chatMessages ?: emptyList()

    // Only read when building seatEvents.
    private val playerHudStats: List<PlayerHudStatistic>
        get() = table?.playerHudStats ?: emptyList()

    // Bundles the per-seat inputs the seat views need into one object. Because it is lazy, it
    // reflects this snapshot's fields only. Chat and HUD data come from the resolved table and are
    // empty without one.
    val seatEvents: PlayerSeatEvents by lazy {
        PlayerSeatEvents(
            chatMessages = chatMessages,
            playerHudStats = playerHudStats,
            playerNotes = playerNotes,
            chipsGainedEvents = chipsGainedEvents,
            win72Events = win72Events,
            win72ChipsEvents = win72ChipsEvents,
            seatChangeExpiresAtMillis = seatChangeExpiresAtMillis,
            handWonWinners = handWonWinners,
            handWonLosers = handWonLosers,
        )
    }

    // Null until both a summary and a matching table exist. Blind, limit, variant and currency
    // values come from the tournament or ring details, while hand data, cards and pots come from
    // the table.
    val tableContent: TableContentUiState? by lazy {
        val summary = summary ?: return@lazy null
        val table = table ?: return@lazy null
        val details = when {
            summary.isTournament() -> (summary as Tournament).details
            else -> (summary as Ring).details
        }
        val mixSummary = table.mixSummary
        // A mix counts as rotating only when both counters are nonzero. With handNumberInRotation
        // 3 and rotateEvery 5, inRotation is true and the three mix fields below are passed on.
        // With rotateEvery 0 they are all null.
        val inRotation = mixSummary != null &&
            mixSummary.handNumberInRotation != 0 &&
            mixSummary.rotateEvery != 0
        // The variant is the mix's current variant unless it is absent or Unknown, in which case
        // details.variant is used. Cap, the 72 bonus and all-in-or-fold read ring details only, so
        // a tournament gets 0, null and false. The 72 multiplier is set only when
        // seventyTwoSettings is enabled, and toInt() drops any fraction. rabbitHuntingActive is
        // reported false once a local player id has started rabbit hunting. canTip tries ring
        // settings, then tournament settings, then false.
        TableContentUiState(
            tableName = table.name,
            variant = mixSummary?.currentVariant?.takeIf { it != TableVariant.Unknown }
                ?: details.variant,
            limit = details.limit,
            smallBlind = details.smallBlind,
            bigBlind = details.bigBlind,
            ante = details.ante,
            cap = (details as? RingDetails)?.cap ?: 0L,
            bonus72Multiplier = (details as? RingDetails)?.ringSettings?.seventyTwoSettings
                ?.takeIf { it.isEnabled }
                ?.bigBlindMultiplier?.toInt(),
            handNumber = table.handNumber,
            roundStatus = table.roundStatus,
            currency = details.currency,
            bringIn = mixSummary?.bringIn ?: 0L,
            isDoubleBoard = if (mixSummary != null && inRotation) {
                // The double-board flag comes from the mix summary only while rotating. Otherwise
                // it falls back to the ring setting, and a tournament outside rotation always gets
                // false.
                mixSummary.isDoubleBoard
            } else {
                (details as? RingDetails)?.ringSettings?.isDoubleBoard ?: false
            },
            mixRotateIndex = mixSummary?.rotateIndex?.takeIf { inRotation },
            mixHandNumberInRotation = mixSummary?.handNumberInRotation.takeIf { inRotation },
            mixRotateEvery = mixSummary?.rotateEvery.takeIf { inRotation },
            communityCards = table.cards,
            communityCardsR2T1 = table.cardsR2T1,
            communityCardsR2T2 = table.cardsR2T2,
            potDetails = table.potDetailsList,
            potDonation = table.potDonation,
            isStraddle = table.isStraddle,
            isStraddleEligible = table.isStraddleEligible,
            askQuestion = details.askQuestion,
            possibleMultipliers = table.possibleMultipliers,
            ringBounty = table.ringBounty,
            bountySpellGame = table.bountySpellGame,
            battleshipGame = table.battleshipGame,
            rabbitHuntingActive = table.rabbitHuntingActive && rabbitHuntingStartedByPlayerId == null,
            rabbitHuntingPrize = table.rabbitHuntingPrize,
            numberOfFreeRabbitHunting = table.numberOfFreeRabbitHunting,
            handStrength = table.handStrength,
            secondHandStrength = table.secondHandStrength,
            antiBotQuestion = table.antiBotQuestion,
            jackpotWon = table.jackpotWon,
            jackPotPrize = table.jackPotPrize,
            askForAddon = table.askForAddon,
            isAllInOngoing = table.isAllInOngoing,
            remainingEmoticonCount = table.emoticonSettings.emoticonCount,
            tournamentDetails = (summary as? Tournament)?.details,
            ringDetails = details as? RingDetails,
            playerOnTurn = table.playerOnTurn,
            isAllInOrFold = (details as? RingDetails)?.ringSettings?.isAOFEnabled ?: false,
            showBigBlind = table.showBigBlind,
            canTip = (details as? RingDetails)?.ringSettings?.canTip
                ?: (details as? TournamentDetails)?.settings?.canTip ?: false,
            dealerTipStatus = table.dealerTipStatus,
        )
    }
}
