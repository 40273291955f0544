/*
 * Records one spell a player holds: its variant, its status, and a list of integer targets in
 * useSpellAgainst, with construction and copy limited to this module.
 */
package com.melsaro.lib.domain.model.table.common.player

import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellStatus
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant

@ConsistentCopyVisibility
data class PlayerSpell internal constructor(
    val spellVariant: BountySpellVariant,
    val status: BountySpellStatus,
    val useSpellAgainst: List<Int>,
)
