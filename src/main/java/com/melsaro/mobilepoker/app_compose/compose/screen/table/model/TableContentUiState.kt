/*
 * Holds everything the table screen's content needs for one moment of a hand as a single immutable
 * value: stakes, hand number and round, board cards, pots, side games, prompts and tipping. It has
 * no behaviour of its own. Because it is a data class, it gets structural equality and copy(), so
 * a change is made by building a new instance with copy() instead of mutating fields.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.ring.RingDetails
import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.DealerTipStatus
import com.melsaro.lib.domain.model.table.common.HandStrength
import com.melsaro.lib.domain.model.table.common.JackpotWon
import com.melsaro.lib.domain.model.table.common.PlayerOnTurn
import com.melsaro.lib.domain.model.table.common.PotDetail
import com.melsaro.lib.domain.model.table.common.RabbitHuntingPrize
import com.melsaro.lib.domain.model.table.common.RoundStatus
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.table.common.antibot.AntiBotQuestion
import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipGame
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellGame
import com.melsaro.lib.domain.model.tournament.TournamentDetails

/**
 * Only nine parameters have no default: tableName, variant, limit, smallBlind, bigBlind, ante,
 * handNumber, roundStatus and currency. Every other one starts as 0, false, an empty list or null,
 * so a valid state can be built from stakes and round alone. Nullable fields use null to mean
 * absent. possibleMultipliers defaults to null rather than an empty list, so a null list can be
 * told apart from an empty one.
 */
data class TableContentUiState(
    val tableName: String,
    val variant: TableVariant,
    val limit: TableLimit,
    val smallBlind: Long,
    val bigBlind: Long,
    val ante: Long,
    val cap: Long = 0L,
    val bonus72Multiplier: Int? = null,
    val handNumber: Int,
    val roundStatus: RoundStatus,
    val currency: Currency,
    val bringIn: Long = 0L,
    val isDoubleBoard: Boolean = false,
    val mixRotateIndex: Int? = null,
    val mixHandNumberInRotation: Int? = null,
    val mixRotateEvery: Int? = null,
    val communityCards: List<Card> = emptyList(),
    val communityCardsR2T1: List<Card> = emptyList(),
    val communityCardsR2T2: List<Card> = emptyList(),
    val potDetails: List<PotDetail> = emptyList(),
    val potDonation: Long = 0L,
    val isStraddle: Boolean = false,
    val isStraddleEligible: Boolean = false,
    val ringBounty: Long = 0L,
    val bountySpellGame: BountySpellGame? = null,
    val battleshipGame: BattleshipGame? = null,
    val rabbitHuntingActive: Boolean = false,
    val rabbitHuntingPrize: RabbitHuntingPrize? = null,
    val numberOfFreeRabbitHunting: Int = 0,
    val handStrength: HandStrength? = null,
    val secondHandStrength: HandStrength? = null,
    val antiBotQuestion: AntiBotQuestion? = null,
    val jackpotWon: JackpotWon? = null,
    val jackPotPrize: Long = 0L,
    val askForAddon: Boolean = false,
    val isAllInOngoing: Boolean = false,
    val remainingEmoticonCount: Int = 0,
    val tournamentDetails: TournamentDetails? = null,
    val ringDetails: RingDetails? = null,
    val playerOnTurn: PlayerOnTurn? = null,
    val isAllInOrFold: Boolean = false,
    val askQuestion: AskQuestion? = null,
    val possibleMultipliers: List<Int>? = null,
    val showBigBlind: Boolean = false,
    val canTip: Boolean = false,
    val dealerTipStatus: DealerTipStatus? = null
)
