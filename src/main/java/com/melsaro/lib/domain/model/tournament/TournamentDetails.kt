/*
 * Immutable snapshot of one tournament as the domain layer sees it. It fills the shared fields of
 * the Details base with table data such as the blinds, limit and variant, and adds tournament-only
 * state: status, countdown timers, fees, rebuy limits, prize figures, player counts, blind
 * progression and optional configurations. Optional lists and configurations default to null, and
 * numeric follow-up values such as the next ante default to zero. The companion builds one fixed
 * sample instance, and a factory derives variants of it that differ only in the three countdown
 * timers.
 */
package com.melsaro.lib.domain.model.tournament

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.table.common.Details
import com.melsaro.lib.domain.model.table.common.GameSpeed
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableNameColor
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.tournament.multiday.MultiDayConfiguration
import com.melsaro.lib.domain.model.tournament.multiday.MysteryBountyPrize
import com.melsaro.lib.domain.model.tournament.prize.TournamentPrizes

/**
 * With this annotation the generated copy() takes the internal visibility of the constructor, so
 * code outside the module can neither build nor copy an instance directly. Such code gets
 * instances only from this module, for example through the companion's sample factory. Parameters
 * with defaults may be left out at construction. Every other parameter, millisUntilNextGame
 * included, must be passed explicitly.
 */
@ConsistentCopyVisibility
data class TournamentDetails internal constructor(
    // Details fields
    override val id: Int,
    override val name: String,
    override val description: String,
    override val descriptionExtended: String,
    override val currency: Currency,
    override val limit: TableLimit,
    override val type: TableType,
    override val variant: TableVariant,
    override val nameColor: TableNameColor,
    override val gameSpeed: GameSpeed,
    override val smallBlind: Long,
    override val askQuestion: AskQuestion? = null,
    override val ante: Long = 0,
    override val isEnabledR2T: Boolean = false,

    val status: TournamentStatus,
    val spinNGoMultiplier: Long,
    val ticketId: Int,
    val iAmRegistered: Boolean,
    val hasTicketForTournament: Boolean,
    val dateStartingInMillis: Long,
    val millisUntilGameStart: Long,
    val millisUntilTournamentBreak: Long,
    val millisUntilAddonBreak: Long,
    val dateEndedInMillis: Long,
    val logoUrl: String,
    val addonBreakOn: Int,
    val entryFee: Long,
    val rebuyFee: Long,
    val reBuyPeriod: Int,
    val breakEvery: Int,
    val lateRegistrationPeriod: Int,
    val houseFeePercentage: Double,
    val reBuyNbLimit: Int,
    val reBuyThreshold: Int,
    val guaranteedPrize: Long,
    val totalPrizePool: Long,
    val periodDuration: Int,
    val tournamentStartupChips: Long,
    val minAmountOfPlayers: Int,
    val maxAmountOfPlayers: Int,
    val maxSeatsPerTable: Int,
    val numberOfPlayerRegistered: Int,
    val numberOfActivePlayers: Int,
    val numberOfAddonsUsed: Int,
    val numberOfReBuysUsed: Int,
    val durationOfLateRegistrationInMinutes: Int,
    val amountOfBountyInPercent: Int,
    val fallGuysLevels: List<FallGuysLevel>? = null,
    val variableBuyIns: List<Int>? = null,
    val mysteryBountyPrizes: List<MysteryBountyPrize>? = null,
    val settings: TournamentSettings,
    val multiDayConfiguration: MultiDayConfiguration? = null,
    val bountySpellConfiguration: BountySpellConfiguration? = null,

    val blindLevel: Long,
    val nextAnte: Long = 0,
    val nextBlind: Long = 0,
    val tournamentEndedMillis: Long = 0,
    val fallGuysTotalLevels: Int = 0,
    val fallGuysCurrentLevel: Int = 0,
    val fallGuysNextLevelStartsWith: Int = 0,
    val playAgainTournament: PlayAgainTournament? = null,

    val prizes: List<TournamentPrizes>? = null,
    val players: List<TournamentPlayer>? = null,

    val millisUntilNextGame: Long
) : Details() {
    // The sample members below run inside the class, so they may call the internal constructor and
    // the internal copy().
    companion object {
        /**
         * Fixed sample of a running tournament whose registration is closed, in which the current
         * user is registered. Its counts hold together: 42 registered and 30 active, one of two
         * allowed rebuys used, and a total prize pool of 120_000 above the 100_000 guarantee. The
         * tournament break is 300_000 ms away and the other timers are zero. Parameters not passed
         * here keep their constructor defaults, so nextAnte, multiDayConfiguration,
         * playAgainTournament and the other defaulted values are zero or null.
         */
        val dummyTournamentDetails = TournamentDetails(
            // Details fields
            id = 1,
            name = "Sunday Major",
            description = "",
            descriptionExtended = "",
            currency = Currency.dummyCurrency,
            limit = TableLimit.NoLimit,
            type = TableType.Tournament,
            variant = TableVariant.TexasHoldem,
            nameColor = TableNameColor.COLOR_DEFAULT,
            gameSpeed = GameSpeed.Normal,
            smallBlind = 100,
            askQuestion = null,
            ante = 0,
            isEnabledR2T = false,

            status = TournamentStatus.RunningRegistrationClosed,
            spinNGoMultiplier = 0,
            ticketId = 0,
            iAmRegistered = true,
            hasTicketForTournament = false,
            dateStartingInMillis = 0,
            millisUntilGameStart = 0,
            millisUntilTournamentBreak = 300_000,
            millisUntilAddonBreak = 0,
            dateEndedInMillis = 0,
            logoUrl = "",
            addonBreakOn = 0,
            entryFee = 1_000,
            rebuyFee = 1_000,
            reBuyPeriod = 0,
            breakEvery = 0,
            lateRegistrationPeriod = 0,
            houseFeePercentage = 0.0,
            reBuyNbLimit = 2,
            reBuyThreshold = 0,
            guaranteedPrize = 100_000,
            totalPrizePool = 120_000,
            periodDuration = 0,
            settings = TournamentSettings.dummyTournamentSettings,
            tournamentStartupChips = 20_000,
            minAmountOfPlayers = 2,
            maxAmountOfPlayers = 100,
            maxSeatsPerTable = 9,
            numberOfPlayerRegistered = 42,
            numberOfActivePlayers = 30,
            numberOfAddonsUsed = 0,
            numberOfReBuysUsed = 1,
            durationOfLateRegistrationInMinutes = 0,
            amountOfBountyInPercent = 0,
            fallGuysLevels = null,
            variableBuyIns = null,
            mysteryBountyPrizes = null,

            blindLevel = 5,
            nextBlind = 400,

            players = null,
            prizes = null,

            millisUntilNextGame = 0
        )

        /**
         * Each default reads from the sample property of the same name, so any argument left out
         * keeps the sample's value. For example, dummyTournamentDetails(millisUntilGameStart =
         * 60_000) returns a copy whose break timer is still 300_000 and whose addon timer is still
         * 0, with every other field equal to the sample's.
         */
        fun dummyTournamentDetails(
            millisUntilGameStart: Long = dummyTournamentDetails.millisUntilGameStart,
            millisUntilTournamentBreak: Long = dummyTournamentDetails.millisUntilTournamentBreak,
            millisUntilAddonBreak: Long = dummyTournamentDetails.millisUntilAddonBreak,
        ) = dummyTournamentDetails.copy(
            millisUntilGameStart = millisUntilGameStart,
            millisUntilTournamentBreak = millisUntilTournamentBreak,
            millisUntilAddonBreak = millisUntilAddonBreak
        )
    }
}
