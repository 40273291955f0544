/*
 * Immutable tournament settings: three break durations, flags for which tournament tabs to show,
 * and bounty spell descriptions, defaulting to zero, false and empty.
 */
package com.melsaro.lib.domain.model.settings.tournament

@ConsistentCopyVisibility
data class TournamentSettings internal constructor(
    val synchronizedBreakDuration: Int = 0,
    val addOnBreakDuration: Int = 0,
    val breakDuration: Int = 0,
    val shouldHaveTournamentInfoTab: Boolean = false,
    val shouldHavePlayersAndPrizesTab: Boolean = false,
    val shouldHaveTournamentTablesTab: Boolean = false,
    val shouldHaveTournamentStructureTab: Boolean = false,
    val bountySpellDescriptions: List<BountySpellDescriptionModel> = emptyList()
)
