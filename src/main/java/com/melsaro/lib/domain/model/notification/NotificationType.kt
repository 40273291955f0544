/*
 * Defines a closed set of event payloads, one subclass for each kind of event, each holding
 * read-only values fixed at construction. Consumers branch on the concrete subtype, and since the
 * hierarchy is sealed, a when without an else branch must name every variant, so adding one forces
 * those branches to be updated. None of the classes is a data class, so two instances with equal
 * fields are not equal and get no generated copy or field-listing toString.
 */
package com.melsaro.lib.domain.model.notification

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.table.common.PlayerHandResult
import com.melsaro.lib.domain.model.table.common.PotWinner
import com.melsaro.lib.domain.model.table.common.SeventyTwo
import com.melsaro.lib.domain.model.table.common.player.PlayerWithSpell
import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipHitStatus
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellError
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant

sealed class NotificationType {
    /**
     * Holds no data but is a class, not an object, so each construction is a new instance and it
     * should be matched with is, not equality. Inside NotificationType this name shadows Kotlin's
     * built-in Nothing type.
     */
    class Nothing : NotificationType()

    class Error(val errorType: ErrorType, val message: String) : NotificationType()

    class BuyCurrencyPackage(val isSuccess: Boolean) : NotificationType()

    /**
     * Success values (transactionNumber, url, shouldOpenWebView) and errorType travel together in
     * one shape, so a consumer reads errorType to decide which of them apply.
     */
    class Withdraw(
        val transactionNumber: Long,
        val shouldOpenWebView: Boolean,
        val url: String,
        val errorType: ErrorType,
        message: String,
    ) : NotificationType()

    class TransferMoney(
        val dailyLimit: Long,
        val youAlreadySent: Long,
        val errorType: ErrorType,
        message: String,
    ) : NotificationType()

    /**
     * currency is nullable, so a result may arrive with no currency and consumers must handle that
     * case.
     */
    class TournamentEndResult(
        val tournamentName: String,
        val isBounty: Boolean,
        val numberOfPlayers: Int,
        val moneyWon: Long,
        val bountyEarned: Long,
        val playerName: String,
        val position: Int,
        val currency: Currency?,
    ) : NotificationType()

    class SecurityCode(val success: Boolean, val message: String) : NotificationType()

    class BugReported(val isSuccess: Boolean, val error: ErrorType) : NotificationType()

    class ChangePassword(val success: Boolean) : NotificationType()

    class PasswordCheck(val isSuccess: Boolean) : NotificationType()

    class SubmitGovId(val success: Boolean) : NotificationType()

    class BuyEmoticon(val isSuccess: Boolean) : NotificationType()

    class Reinstall(val url: String, val isForce: Boolean) : NotificationType()

    class OpenExternalAlignmentUrl(val url: String) : NotificationType()

    class SelfExclude(val success: Boolean, message: String) : NotificationType()

    class SeventyTwoInfo(val seventyTwoInfoList: List<SeventyTwo>) : NotificationType()

    class TicketBought(val id: Int) : NotificationType()

    class GiftUnlocked(val id: Int) : NotificationType()

    /**
     * Stateless like Nothing, so it is likewise matched by type rather than by instance.
     */
    class NoEnoughFundsForRebuy : NotificationType()

    class PlayAgainRegistration(
        val isSuccess: Boolean,
        val tournamentId: Int,
    ) : NotificationType()

    /**
     * losers defaults to an empty list, so a producer that only knows the pot winners can omit it,
     * and consumers see empty rather than null.
     */
    class HandWon(
        val tableId: Int,
        val winners: List<PotWinner>,
        val losers: List<PlayerHandResult> = emptyList(),
    ) : NotificationType()

    class CasinoAuthTokenReceived(val token: String, val operatorId: String) : NotificationType()

    class OpenTable(val idTable: Int) : NotificationType()

    class InitiateDeposit(val url: String, val error: ErrorType) : NotificationType()

    class AskGeneralQuestion(val askQuestion: AskQuestion) : NotificationType()

    class MessageAsked(
        val text: String,
        val duration: Long,
        val tournamentId: Long,
        val priority: Long,
    ) : NotificationType()

    class AskPlayerForReEntry(
        val tableId: Int,
        val tournamentId: Int,
    ) : NotificationType()

    class BountySpellActivated(
        val variant: BountySpellVariant,
        val error: BountySpellError,
        val tournamentId: Int,
        tableId: Int,
    ) : NotificationType()

    class ActivateBountySpell(
        val variant: BountySpellVariant,
        val playerRotatedPlaceId: Int,
        val playerId: Int,
        val tournamentId: Int,
        val tableId: Int,
    ) : NotificationType()

    /**
     * initiatorPlayer, affectedPlayers and text may each be null; for affectedPlayers, null is
     * distinct from an empty list, so consumers must handle both.
     */
    class SpellExecuted(
        val variant: BountySpellVariant,
        val initiatorPlayer: PlayerWithSpell?,
        val affectedPlayers: List<PlayerWithSpell>?,
        val chips: Long,
        val value: Long,
        val text: String?,
    ) : NotificationType()

    class RabbitHuntingStarted(
        val tableId: Int,
        val playerId: Int,
    ) : NotificationType()

    class BattleshipHit(
        val status: BattleshipHitStatus,
        val tableId: Int,
        val tournamentId: Int,
    ) : NotificationType()
}
