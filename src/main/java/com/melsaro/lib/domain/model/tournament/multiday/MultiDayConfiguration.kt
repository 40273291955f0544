/*
 * Immutable value holding one tournament's multi-day settings and mystery bounty options; the
 * next-day configuration may be null.
 */
package com.melsaro.lib.domain.model.tournament.multiday

data class MultiDayConfiguration(
    val mysteryBountyId: Int,
    val enableMysteryBounty: Boolean,
    val level: MultiDayLevel,
    val endsOn: MultiDayEndsOn,
    val blindLevelOrPlayersLeft: Int,
    val mysteryBountyType: MysteryBountyType,
    val nextDayTournamentConfiguration: NextDayConfiguration?
)
