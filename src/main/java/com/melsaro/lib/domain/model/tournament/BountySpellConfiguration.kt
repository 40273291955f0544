/*
 * Holds the bounty spell's player threshold and its re-buy flag.
 */
package com.melsaro.lib.domain.model.tournament

@ConsistentCopyVisibility
data class BountySpellConfiguration internal constructor(
    val requiredAmountOfPlayersToActivateSpell: Int,
    val enableSpellWithReBuy: Boolean
)
