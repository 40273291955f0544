package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.bonuses.Ticket
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.GameSpeed
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableNameColor
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.lib.domain.model.tournament.TournamentSettings
import com.melsaro.lib.domain.model.tournament.TournamentStatus
import com.melsaro.lib.util.parseDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WsTournamentSummary(
    @SerialName("Id")
    val id: Int = 0,
    @SerialName("InstanceNumber")
    val instanceNumber: Int = 0,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("DescriptionExt")
    val descriptionExt: String? = null,
    @SerialName("Type")
    val type: Int = 0,
    @SerialName("Variant2")
    val variant: Int = 0,
    @SerialName("IsHiLo")
    val isHiLo: Boolean = false,
    @SerialName("EntryFee")
    val entryFee: Long = 0L,
    @SerialName("RebuyFee")
    val rebuyFee: Long = 0L,
    @SerialName("AddOnFee")
    val addOnFee: Long = 0L,
    @SerialName("Freeroll")
    val isFreeroll: Boolean = false,
    @SerialName("InitialBuyFree")
    val isInitialBuyFree: Boolean = false,
    @SerialName("OptionReEntry")
    val isReEntry: Boolean = false,
    @SerialName("HouseFeePercentage")
    val houseFeePercentage: Double = 0.0,
    @SerialName("Color")
    val color: Int = 0,
    @SerialName("Currency")
    val currency: Int = 0,
    @SerialName("Limit")
    val limit: Int = 0,
    @SerialName("ReBuyNbLimit")
    val reBuyNbLimit: Int = 0,
    @SerialName("ReBuyThreshold")
    val reBuyThreshold: Int = 0,
    @SerialName("AddOnNbLimit")
    val addOnNbLimit: Int = 0,
    @SerialName("Speed")
    val speed: Int = 0,
    @SerialName("Status")
    val status: Int = 0,
    @SerialName("Status2")
    val status2: Int = 0,
    @SerialName("PrizeGuaranteed")
    val prizeGuaranteed: Long = 0L,
    @SerialName("TotalPrizePool")
    val totalPrizePool: Long = 0L,
    @SerialName("PeriodDuration")
    val periodDuration: Int = 0,
    @SerialName("HasPassword")
    val isHasPassword: Boolean = false,
    @SerialName("IsLocked")
    val isLocked: Boolean = false,
    @SerialName("TournamentStartupChips")
    val tournamentStartupChips: Long = 0L,
    @SerialName("NbAddonUsed")
    val nbAddonUsed: Int = 0,
    @SerialName("NbRebuyUsed")
    val nbRebuyUsed: Int = 0,
    @SerialName("BlindLevel")
    val blindLevel: Long = 0,
    @SerialName("SpinNGoMultiplier")
    val spinNGoMultiplier: Long = 0,
    @SerialName("LateRegistrationDuration")
    val lateRegistrationDuration: Int = 0,
    @SerialName("SatelliteAmount")
    val satelliteAmount: Int = 0,
    @SerialName("MinPlayers")
    val minPlayers: Int = 0,
    @SerialName("MaxPlayers")
    val maxPlayers: Int = 0,
    @SerialName("NbPlayerRegistered")
    val nbPlayerRegistered: Int = 0,
    @SerialName("NbPlayersActive")
    val nbPlayersActive: Int = 0,
    @SerialName("BlindStart")
    val blindStart: Long = 0L,
    @SerialName("Blind")
    val blind: Long = 0L,
    @SerialName("Private")
    val isPrivateTurnoment: Boolean = false,
    @SerialName("PlayersWithDepositOnly")
    val isPlayersWithDepositOnly: Boolean = false,
    @SerialName("RestrictionOnlyPlayerWhoPaidRake")
    val isRestrictionOnlyPlayerWhoPaidRake: Boolean = false,
    @SerialName("ImSitOnTheTable")
    val isImSitOnTheTable: Boolean = false,
    @SerialName("TournamentNbSeatsPerTable")
    val maxSeatsPerTable: Int = 0,
    @SerialName("DoubleRebuy")
    val isDoubleRebuy: Boolean = false,
    @SerialName("Bounty")
    val bounty: Int = 0,
    @SerialName("BountyProgressive")
    val bountyProgressive: Int = 0,
    @SerialName("StartIn")
    val startIn: Int = 0,
    @SerialName("RegistrationsStartIn")
    val registrationsStartIn: Int = 0,
    @SerialName("RegistrationEndIn")
    val registrationEndIn: Int = 0,
    @SerialName("BlindIncreaseIn")
    val blindIncreaseIn: Int = 0,
    @SerialName("BreakIn")
    val breakIn: Int = 0,
    @SerialName("BreakEndIn")
    val breakEndIn: Long = 0L,
    @SerialName("EndedSince")
    val endedSince: Int = 0,
    @SerialName("ReBuyEndIn")
    val reBuyEndIn: Int = 0,
    @SerialName("PlayerAgeRating")
    val playerAgeRating: Boolean = false,
    @SerialName("PlayerProfitabilityRating")
    val playerProfitabilityRating: Boolean = false,
    @SerialName("PlayerRatingDescription")
    val playerRatingDescription: String? = null,
    @SerialName("IdFallGuysTournamentLevels")
    val idFallGuysTournamentLevels: Int = 0,
    @SerialName("LevelsForApps")
    val fallGuysLevels: List<WsFallGuysLevel?>? = null,
    @SerialName("BountySpellConfiguration")
    val spellConfiguration: WsBountySpellConfiguration? = null,
    @SerialName("LogoIconUrl")
    val logoIconUrl: String? = null,
    @SerialName("MultiDayTournamentConfiguration")
    val multiDayTournamentsConfiguration: WsMultiDayTournamentsConfiguration? = null,
    @SerialName("MysteryBountyPrizeTable")
    val mysteryBountyPrizeTable: WsMysteryBountyPrizeTable? = null,
    @SerialName("OptionEnableR2T")
    val isEnabledR2T: Boolean = false,
    @SerialName("VariableBuyIn")
    val isVariableBuyIn: Boolean = false,
    @SerialName("VariableBuyInTable")
    val variableBuyInTableList: List<Int?>? = null,
    @SerialName("IsAnte")
    val isAnte: Boolean = false,
    @SerialName("ImRegistered")
    val imRegistered: Boolean = false,
    @SerialName("CanTip")
    val canTip: Boolean = false,
    @SerialName("DateStarting")
    val dateStarting: String? = null,
    @SerialName("TimeBeforeRegistration")
    val timeBeforeRegistration: Int = 0,
    @SerialName("TimeBeforeShow")
    val timeBeforeShow: Int = 0,
    @SerialName("ReBuyPeriod")
    val reBuyPeriod: Int = 0,
    @SerialName("AddOnPeriod")
    val addOnPeriod: Int = 0,
    @SerialName("LateRegistrationPeriod")
    val lateRegistrationPeriod: Int = 0,
    @SerialName("BreakEvery")
    val breakEvery: Int = 0,
    @SerialName("Ticket")
    val ticketId: Int = 0,
    @SerialName("HasAddOn")
    val hasAddOn: Boolean = false,
    @SerialName("OptionSyncronizedBreak")
    val isSynchronizedBreak: Boolean = false,
    @SerialName("OptionNoFeesOnRebuyAndAddOn")
    val isNoFeesOnRebuyAndAddOn: Boolean = false,
    @SerialName("OptionOnlyTicket")
    val isRegistrationOnlyTickets: Boolean = false,
    @SerialName("AddonBreakOn")
    val addonBreakOn: Int = 0,
    @SerialName("AddonBreakIn")
    val addonBreakIn: Int = 0,
    @SerialName("DateEnded")
    val tournamentDateTimeEnded: String? = null,
    @SerialName("BringIn")
    val bringIn: Int = 0
) {
    // Converts this payload into a Tournament. The ticket only counts as matched when ticketId is
    // nonzero, so a zero id never matches a ticket that also has id 0. Start and end times fall
    // back to 0 when the string is null or parseDate yields null. addonBreakIn is taken as seconds
    // and scaled to milliseconds, so 90 becomes 90000. The product is an Int times a Long, so it
    // cannot overflow Int. The time until the game start, the break and the next game is always 0
    // here. Null entries in fallGuysLevels and variableBuyInTableList are dropped, and a null list
    // becomes an empty mutable list. isFallGuys is true only for a positive
    // idFallGuysTournamentLevels. isMysteryBountyEnabled is read from the multi-day configuration,
    // not from mysteryBountyPrizeTable, and is false when that configuration is absent.
    // areSpellsEnabled is true only when a spell configuration exists and its template id is 0 or
    // more. A missing configuration counts as -1, so it gives false.
    fun toDomain(
        tables: List<Table?>? = null,
        currencies: List<Currency>,
        tickets: List<Ticket>,
    ): Tournament? {
        // A tournament whose currency is unknown can't be converted.
        val currency = currencies.firstOrNull { it.id == this.currency } ?: return null
        // The tables list is copied into a new list when present, without null entries, so later
        // changes to it do not touch the caller's list. A null tables argument stays null rather
        // than becoming empty.
        return Tournament(
            details = TournamentDetails(
                id = id,
                name = name.orEmpty(),
                description = this.description.orEmpty(),
                descriptionExtended = this.descriptionExt.orEmpty(),
                currency = currency,
                limit = TableLimit.from(limit),
                type = TableType.from(type),
                variant = TableVariant.from(variant),
                nameColor = TableNameColor.from(color),
                gameSpeed = GameSpeed.from(speed),
                smallBlind = blind,
                isEnabledR2T = isEnabledR2T,
                status = TournamentStatus.from(status2),
                spinNGoMultiplier = spinNGoMultiplier,
                ticketId = ticketId,
                iAmRegistered = imRegistered,
                hasTicketForTournament = tickets.any { it.id == ticketId && ticketId != 0 },
                dateStartingInMillis = dateStarting?.parseDate()?.time ?: 0L,
                millisUntilGameStart = 0L,
                millisUntilTournamentBreak = 0L,
                millisUntilAddonBreak = addonBreakIn * 1000L,
                dateEndedInMillis = tournamentDateTimeEnded?.parseDate()?.time
                    ?: 0L,
                logoUrl = logoIconUrl.orEmpty(),
                addonBreakOn = addonBreakOn,
                entryFee = entryFee,
                rebuyFee = rebuyFee,
                reBuyPeriod = reBuyPeriod,
                breakEvery = breakEvery,
                lateRegistrationPeriod = lateRegistrationPeriod,
                houseFeePercentage = houseFeePercentage,
                reBuyNbLimit = reBuyNbLimit,
                reBuyThreshold = reBuyThreshold,
                guaranteedPrize = prizeGuaranteed,
                totalPrizePool = totalPrizePool,
                periodDuration = periodDuration,
                tournamentStartupChips = tournamentStartupChips,
                minAmountOfPlayers = minPlayers,
                maxAmountOfPlayers = maxPlayers,
                maxSeatsPerTable = maxSeatsPerTable,
                numberOfPlayerRegistered = nbPlayerRegistered,
                numberOfActivePlayers = nbPlayersActive,
                numberOfAddonsUsed = nbAddonUsed,
                numberOfReBuysUsed = nbRebuyUsed,
                durationOfLateRegistrationInMinutes = lateRegistrationDuration,
                amountOfBountyInPercent = bounty,
                fallGuysLevels = fallGuysLevels?.filterNotNull()?.map { it.toDomain() }?.toMutableList() ?: mutableListOf(),
                variableBuyIns = variableBuyInTableList?.filterNotNull()?.toMutableList() ?: mutableListOf(),
                mysteryBountyPrizes = mysteryBountyPrizeTable?.toDomain(),
                settings = TournamentSettings(
                    hasPassword = isHasPassword,
                    isLocked = isLocked,
                    canTip = canTip,
                    isHiLo = isHiLo,
                    isR2T = isEnabledR2T,
                    isProfitabilityRatingEnabled = playerProfitabilityRating,
                    isPlayerAgeRatingEnabled = playerAgeRating,
                    isFreeRoll = isFreeroll,
                    isInitialBuyInFree = isInitialBuyFree,
                    isReEntryEnabled = isReEntry,
                    isDoubleReBuy = isDoubleRebuy,
                    isFallGuys = idFallGuysTournamentLevels > 0,
                    isVariableBuyInEnabled = isVariableBuyIn,
                    isAnteEnabled = isAnte,
                    hasAddOn = hasAddOn,
                    hasSynchronizedBreak = isSynchronizedBreak,
                    noFeesOnRebuyAndAddOn = isNoFeesOnRebuyAndAddOn,
                    isRegistrationOnlyWithTickets = isRegistrationOnlyTickets,
                    isMysteryBountyEnabled = multiDayTournamentsConfiguration?.enableMysteryBounty ?: false,
                    areSpellsEnabled = (spellConfiguration?.idBountySpellTemplate ?: -1) >= 0,
                ),
                multiDayConfiguration = multiDayTournamentsConfiguration?.toDomain(),
                bountySpellConfiguration = spellConfiguration?.toDomain(),
                blindLevel = blindLevel,
                millisUntilNextGame = 0L,
            ),
            tables = tables?.filterNotNull(),
        )
    }
}
