/*
 * Immutable next-day settings: a name, two chip flags and a starting string.
 */
package com.melsaro.lib.domain.model.tournament.multiday

data class NextDayConfiguration(
    val name: String,
    val carryChipsToNewLevel: Boolean,
    val sumChips: Boolean,
    val starting: String
)
