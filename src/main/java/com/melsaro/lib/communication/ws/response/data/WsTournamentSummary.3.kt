package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.Serializable

@Serializable
class WsTournamentSummary(

    val id: Int = 0,

    val instanceNumber: Int = 0,

    val name: String? = null,

    val description: String? = null,

    val descriptionExt: String? = null,

    val type: Int = 0,

    val variant: Int = 0,

    val isHiLo: Boolean = false,

    val entryFee: Long = 0L,

    val rebuyFee: Long = 0L,

    val addOnFee: Long = 0L,

    val isFreeroll: Boolean = false,

    val isInitialBuyFree: Boolean = false,

    val isReEntry: Boolean = false,

    val houseFeePercentage: Double = 0.0,

    val color: Int = 0,

    val currency: Int = 0,

    val limit: Int = 0,

    val reBuyNbLimit: Int = 0,

    val reBuyThreshold: Int = 0,

    val addOnNbLimit: Int = 0,

    val speed: Int = 0,

    val status: Int = 0,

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

    val satelliteAmount: Int = 0,

    val minPlayers: Int = 0,

    val maxPlayers: Int = 0,

    val nbPlayerRegistered: Int = 0,

    val nbPlayersActive: Int = 0,

    val blindStart: Long = 0L,

    val blind: Long = 0L,

    val isPrivateTurnoment: Boolean = false,

    val isPlayersWithDepositOnly: Boolean = false,

    val isRestrictionOnlyPlayerWhoPaidRake: Boolean = false,

    val isImSitOnTheTable: Boolean = false,

    val maxSeatsPerTable: Int = 0,

    val isDoubleRebuy: Boolean = false,

    val bounty: Int = 0,

    val bountyProgressive: Int = 0,

    val startIn: Int = 0,

    val registrationsStartIn: Int = 0,

    val registrationEndIn: Int = 0,

    val blindIncreaseIn: Int = 0,

    val breakIn: Int = 0,

    val breakEndIn: Long = 0L,

    val endedSince: Int = 0,

    val reBuyEndIn: Int = 0,

    val playerAgeRating: Boolean = false,

    val playerProfitabilityRating: Boolean = false,

    val playerRatingDescription: String? = null,

    val idFallGuysTournamentLevels: Int = 0,

    val fallGuysLevels: List<WsFallGuysLevel>? = null,

    val spellConfiguration: WsBountySpellConfiguration? = null,

    val logoIconUrl: String? = null,

    val multiDayTournamentsConfiguration: WsMultiDayTournamentsConfiguration? = null,

    val mysteryBountyPrizeTable: WsMysteryBountyPrizeTable? = null,

    val isEnabledR2T: Boolean = false,

    val isVariableBuyIn: Boolean = false,

    val variableBuyInTableList: List<Int>? = null,

    val isAnte: Boolean = false,

    val imRegistered: Boolean = false,

    val canTip: Boolean = false,

    val dateStarting: String? = null,

    val timeBeforeRegistration: Int = 0,

    val timeBeforeShow: Int = 0,

    val reBuyPeriod: Int = 0,

    val addOnPeriod: Int = 0,

    val lateRegistrationPeriod: Int = 0,

    val breakEvery: Int = 0,

    val ticketId: Int = 0,

    val hasAddOn: Boolean = false,

    val isSynchronizedBreak: Boolean = false,

    val isNoFeesOnRebuyAndAddOn: Boolean = false,

    val isRegistrationOnlyTickets: Boolean = false,

    val addonBreakOn: Int = 0,

    val addonBreakIn: Int = 0,

    val tournamentDateTimeEnded: String? = null,

    val bringIn: Int = 0,

)
