package com.melsaro.lib.communication.ws.response.data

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
)
