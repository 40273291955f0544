package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsTournamentSummary (
    @SerialName("id")
    val id: Int,
    @SerialName("instanceNumber")
    val instanceNumber: Int,
    @SerialName("name")
    val name: String,
    @SerialName("description")
    val description: String,
    @SerialName("descriptionExt")
    val descriptionExt: String,
    @SerialName("type")
    val type: Int,
    @SerialName("variant")
    val variant: Int,
    @SerialName("isHiLo")
    val isHiLo: Boolean,
    @SerialName("entryFee")
    val entryFee: Long,
    @SerialName("rebuyFee")
    val rebuyFee: Long,
    @SerialName("addOnFee")
    val addOnFee: Long,
    @SerialName("isFreeroll")
    val isFreeroll: Boolean,
    @SerialName("isInitialBuyFree")
    val isInitialBuyFree: Boolean,
    @SerialName("isReEntry")
    val isReEntry: Boolean,
    @SerialName("houseFeePercentage")
    val houseFeePercentage: Double,
    @SerialName("color")
    val color: Int,
    @SerialName("currency")
    val currency: Int,
    @SerialName("limit")
    val limit: Int,
    @SerialName("reBuyNbLimit")
    val reBuyNbLimit: Int,
    @SerialName("reBuyThreshold")
    val reBuyThreshold: Int,
    @SerialName("addOnNbLimit")
    val addOnNbLimit: Int,
    @SerialName("speed")
    val speed: Int,
    @SerialName("status")
    val status: Int,
    @SerialName("status2")
    val status2: Int,
    @SerialName("prizeGuaranteed")
    val prizeGuaranteed: Long,
    @SerialName("totalPrizePool")
    val totalPrizePool: Long,
    @SerialName("periodDuration")
    val periodDuration: Int,
    @SerialName("isHasPassword")
    val isHasPassword: Boolean,
    @SerialName("isLocked")
    val isLocked: Boolean,
    
    @SerialName("tournamentStartupChips")
    val tournamentStartupChips: Long,
    
    @SerialName("nbAddonUsed")
    val nbAddonUsed: Int,
    
    @SerialName("nbRebuyUsed")
    val nbRebuyUsed: Int,
    
    @SerialName("blindLevel")
    val blindLevel: Long,
    
    @SerialName("spinNGoMultiplier")
    val spinNGoMultiplier: Long,
    
    @SerialName("lateRegistrationDuration")
    val lateRegistrationDuration: Int,
    
    @SerialName("satelliteAmount")
    val satelliteAmount: Int,
    
    @SerialName("minPlayers")
    val minPlayers: Int,
    
    @SerialName("maxPlayers")
    val maxPlayers: Int,
    
    @SerialName("nbPlayerRegistered")
    val nbPlayerRegistered: Int,
    
    @SerialName("nbPlayersActive")
    val nbPlayersActive: Int,
    
    @SerialName("blindStart")
    val blindStart: Long,
    
    @SerialName("blind")
    val blind: Long,
    
    @SerialName("isPrivateTurnoment")
    val isPrivateTurnoment: Boolean,
    
    @SerialName("isPlayersWithDepositOnly")
    val isPlayersWithDepositOnly: Boolean,
    
    @SerialName("isRestrictionOnlyPlayerWhoPaidRake")
    val isRestrictionOnlyPlayerWhoPaidRake: Boolean,
    
    @SerialName("isImSitOnTheTable")
    val isImSitOnTheTable: Boolean,
    @SerialName("maxSeatsPerTable")
    val maxSeatsPerTable: Int,
    @SerialName("isDoubleRebuy")
    val isDoubleRebuy: Boolean,

    @SerialName("bounty")
    val bounty: Int,

    @SerialName("bountyProgressive")
    val bountyProgressive: Int,
    
    @SerialName("startIn")
    val startIn: Int,
    
    @SerialName("registrationsStartIn")
    val registrationsStartIn: Int,
    
    @SerialName("registrationEndIn")
    val registrationEndIn: Int,
    
    @SerialName("blindIncreaseIn")
    val blindIncreaseIn: Int,
    
    @SerialName("breakIn")
    val breakIn: Int,
    
    @SerialName("breakEndIn")
    val breakEndIn: Long,
    
    @SerialName("endedSince")
    val endedSince: Int,
    
    @SerialName("reBuyEndIn")
    val reBuyEndIn: Int,
    
    @SerialName("playerAgeRating")
    val playerAgeRating: Boolean,
    
    @SerialName("playerProfitabilityRating")
    val playerProfitabilityRating: Boolean,
    
    @SerialName("playerRatingDescription")
    val playerRatingDescription: String,

    @SerialName("idFallGuysTournamentLevels")
    val idFallGuysTournamentLevels: Int,

    @SerialName("fallGuysLevels")
    val fallGuysLevels: List<WsFallGuysLevel>,
    @SerialName("spellConfiguration")
    val spellConfiguration: WsBountySpellConfiguration,
    
    @SerialName("logoIconUrl")
    val logoIconUrl: String,

    @SerialName("multiDayTournamentsConfiguration")
    val multiDayTournamentsConfiguration: WsMultiDayTournamentsConfiguration,
    @SerialName("mysteryBountyPrizeTable")
    val mysteryBountyPrizeTable: WsMysteryBountyPrizeTable,
    
    @SerialName("isEnabledR2T")
    val isEnabledR2T: Boolean,
    
    @SerialName("isVariableBuyIn")
    val isVariableBuyIn: Boolean,
    
    @SerialName("variableBuyInTableList")
    val variableBuyInTableList: List<Int>,
    
    @SerialName("isAnte")
    val isAnte: Boolean,
    
    @SerialName("imRegistered")
    val imRegistered: Boolean,
    
    @SerialName("canTip")
    private val canTip: Boolean,

    @SerialName("dateStarting")
    val dateStarting: String,

    @SerialName("timeBeforeRegistration")
    val timeBeforeRegistration: Int,

    @SerialName("timeBeforeShow")
    val timeBeforeShow: Int,

    @SerialName("reBuyPeriod")
    val reBuyPeriod: Int,

    @SerialName("addOnPeriod")
    val addOnPeriod: Int,

    @SerialName("lateRegistrationPeriod")
    val lateRegistrationPeriod: Int,

    @SerialName("breakEvery")
    val breakEvery: Int,
    @SerialName("ticketId")
    val ticketId: Int,
    @SerialName("hasAddOn")
    private val hasAddOn: Boolean,
    @SerialName("isSynchronizedBreak")
    val isSynchronizedBreak: Boolean,
    @SerialName("isNoFeesOnRebuyAndAddOn")
    val isNoFeesOnRebuyAndAddOn: Boolean,
    @SerialName("isRegistrationOnlyTickets")
    val isRegistrationOnlyTickets: Boolean,
    @SerialName("addonBreakOn")
    val addonBreakOn: Int,
    @SerialName("addonBreakIn")
    val addonBreakIn: Int,
    @SerialName("tournamentDateTimeEnded")
    val tournamentDateTimeEnded: String,

    @SerialName("bringIn")
    val bringIn: Int
)
