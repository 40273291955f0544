package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.bonuses.Ticket
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.GameSpeed
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableNameColor
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.tournament.BountySpellConfiguration
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.lib.domain.model.tournament.TournamentSettings
import com.melsaro.lib.domain.model.tournament.TournamentStatus
import com.melsaro.lib.domain.model.tournament.multiday.MultiDayConfiguration
import com.melsaro.lib.util.parseDate
import kotlinx.serialization.Serializable

@Serializable
data class WsTournamentSummary(
    val id: Int = 0,
    val name: String? = null,
    val description: String? = null,
    val descriptionExt: String? = null,
    val type: Int = 0,
    val variant: Int = 0,
    val isHiLo: Boolean = false,
    val entryFee: Long = 0L,
    val rebuyFee: Long = 0L,
    val isFreeroll: Boolean = false,
    val isInitialBuyFree: Boolean = false,
    val isReEntry: Boolean = false,
    val houseFeePercentage: Double = 0.0,
    val color: Int = 0,
    val currency: Int = 0,
    val limit: Int = 0,
    val reBuyNbLimit: Int = 0,
    val reBuyThreshold: Int = 0,
    val speed: Int = 0,
    val status2: Int = 0,
    val prizeGuaranteed: Long = 0L,
    val totalPrizePool: Long = 0L,
    val periodDuration: Int = 0,
    val isHasPassword: Boolean = false,
    val isLocked: Boolean = false,
    val tournamentStartupChips: Long = 0L,
    val nbAddonUsed: Int = 0,
    val nbRebuyUsed: Int = 0,
    val blindLevel: Long = 0L,
    val spinNGoMultiplier: Long = 0L,
    val lateRegistrationDuration: Int = 0,
    val minPlayers: Int = 0,
    val maxPlayers: Int = 0,
    val nbPlayerRegistered: Int = 0,
    val nbPlayersActive: Int = 0,
    val blind: Long = 0L,
    val maxSeatsPerTable: Int = 0,
    val isDoubleRebuy: Boolean = false,
    val bounty: Int = 0,
    val playerAgeRating: Boolean = false,
    val playerProfitabilityRating: Boolean = false,
    val idFallGuysTournamentLevels: Int = 0,
    val fallGuysLevels: List<WsFallGuysLevel?>? = null,
    val spellConfiguration: WsBountySpellConfiguration? = null,
    private val logoIconUrl: String? = null,
    val multiDayTournamentsConfiguration: WsMultiDayTournamentsConfiguration? = null,
    val mysteryBountyPrizeTable: WsMysteryBountyPrizeTable? = null,
    val isEnabledR2T: Boolean = false,
    val isVariableBuyIn: Boolean = false,
    val variableBuyInTableList: List<Int?>? = null,
    val isAnte: Boolean = false,
    private val imRegistered: Boolean = false,
    private val canTip: Boolean = false,
    private val dateStarting: String? = null,
    val reBuyPeriod: Int = 0,
    val lateRegistrationPeriod: Int = 0,
    val breakEvery: Int = 0,
    val ticketId: Int = 0,
    private val hasAddOn: Boolean = false,
    val isSynchronizedBreak: Boolean = false,
    val isNoFeesOnRebuyAndAddOn: Boolean = false,
    val isRegistrationOnlyTickets: Boolean = false,
    val addonBreakOn: Int = 0,
    val addonBreakIn: Int = 0,
    private val tournamentDateTimeEnded: String? = null,
) {
    // Converts this payload into a Tournament. The ticket only counts as matched when ticketId is
    // nonzero, so a zero id never matches a ticket that also has id 0. Start and end times fall
    // back to 0 when the string is null or parseDate yields null. addonBreakIn is taken as seconds
    // and scaled to milliseconds, so 90 becomes 90000. The product is an Int times a Long, so it
    // cannot overflow Int. Registration start, registration end and updatedAt are always 0 here.
    // Null entries in fallGuysLevels and variableBuyInTableList are dropped, and a null list
    // becomes an empty mutable list. isFallGuys is true only for a positive
    // idFallGuysTournamentLevels. hasMysteryBounty is read from the multi-day configuration, not
    // from mysteryBountyPrizeTable, and is false when that configuration is absent. hasDropInOut
    // is true only when a spell configuration exists and its template id is 0 or more. A missing
    // configuration counts as -1, so it gives false.
    fun toDomain(
        tables: List<Table?>?,
        currencies: List<Currency>,
        tickets: List<Ticket>,
    ): Tournament? {
        // A tournament whose currency is unknown can't be converted.
        val currency = currencies.firstOrNull { it.id == this.currency } ?: return null
        // The tables list is copied into a new mutable list when present, so later changes to it
        // do not touch the caller's list. A null tables argument stays null rather than becoming
        // empty.
        return Tournament(
            tournament = TournamentDetails(
                id = id,
                name = name.orEmpty(),
                description = this.description.orEmpty(),
                descriptionExtended = this.descriptionExt.orEmpty(),
                currency = currency,
                limit = TableLimit.from(limit),
                type = TableType.from(type),
                variant = TableVariant.from(variant),
                color = TableNameColor.from(color),
                speed = GameSpeed.from(speed),
                blind = blind,
                isEnabledR2T = isEnabledR2T,
                status = TournamentStatus.from(status2),
                spinNGoMultiplier = spinNGoMultiplier,
                ticketId = ticketId,
                imRegistered = imRegistered,
                ticketMatch = tickets.any { it.id == ticketId && ticketId != 0 },
                startsAtMillis = dateStarting?.parseDate()?.time ?: 0L,
                registrationStartsAtMillis = 0L,
                registrationEndsAtMillis = 0L,
                addonMillis = addonBreakIn * 1000L,
                tournamentEndedAtMillis = tournamentDateTimeEnded?.parseDate()?.time
                    ?: 0L,
                logoIconUrl = logoIconUrl.orEmpty(),
                addonBreakOn = addonBreakOn,
                entryFee = entryFee,
                rebuyFee = rebuyFee,
                rebuyPeriod = reBuyPeriod,
                tournamentBreakEvery = breakEvery,
                lateRegistrationPeriod = lateRegistrationPeriod,
                houseFeePercentage = houseFeePercentage,
                reBuyNbLimit = reBuyNbLimit,
                reBuyThreshold = reBuyThreshold,
                prizeGuaranteed = prizeGuaranteed,
                totalPrizePool = totalPrizePool,
                periodDuration = periodDuration,
                tournamentStartupChips = tournamentStartupChips,
                minPlayers = minPlayers,
                maxPlayers = maxPlayers,
                maxSeatsPerTable = maxSeatsPerTable,
                nbPlayerRegistered = nbPlayerRegistered,
                nbPlayersActive = nbPlayersActive,
                nbAddonUsed = nbAddonUsed,
                nbRebuyUsed = nbRebuyUsed,
                lateRegistrationDuration = lateRegistrationDuration,
                bountyCostPlayerRegistration = bounty,
                fallGuysLevels = fallGuysLevels?.filterNotNull()?.map { it.toDomain() }?.toMutableList() ?: mutableListOf(),
                variableBuyInTableList = variableBuyInTableList?.filterNotNull()?.toMutableList() ?: mutableListOf(),
                mysteryBountyPrizeTable = mysteryBountyPrizeTable?.toDomain(),
                settings = TournamentSettings(
                    isHasPassword = isHasPassword,
                    isLocked = isLocked,
                    canTip = canTip,
                    isHiLo = isHiLo,
                    isEnabledR2T = isEnabledR2T,
                    playerProfitabilityRating = playerProfitabilityRating,
                    playerAgeRating = playerAgeRating,
                    isFreeroll = isFreeroll,
                    isInitialBuyFree = isInitialBuyFree,
                    isReEntry = isReEntry,
                    isDoubleRebuy = isDoubleRebuy,
                    isFallGuys = idFallGuysTournamentLevels > 0,
                    isVariableBuyIn = isVariableBuyIn,
                    isAnte = isAnte,
                    hasAddOn = hasAddOn,
                    isSynchronizedBreak = isSynchronizedBreak,
                    isNoFeesOnRebuyAndAddOn = isNoFeesOnRebuyAndAddOn,
                    isRegistrationOnlyTickets = isRegistrationOnlyTickets,
                    hasMysteryBounty = multiDayTournamentsConfiguration?.enableMysteryBounty ?: false,
                    hasDropInOut = (spellConfiguration?.idBountySpellTemplate ?: -1) >= 0,
                ),
                multiDayConfiguration = multiDayTournamentsConfiguration?.toDomain(),
                spellConfiguration = spellConfiguration?.toDomain(),
                blindLevel = blindLevel,
                updatedAtMillis = 0L,
            ),
            tables = tables?.toMutableList(),
        )
    }
}
