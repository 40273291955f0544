/*
 * Groups a player's single bounty spell with the list of spells they have earned, and supplies
 * fixed sample instances built from PlayerSpell. Both fields are nullable, so callers must treat a
 * missing spell or list separately from an empty list. The companion values are read-only and
 * initialized once, in declaration order, and dummy reuses the two values declared above it rather
 * than building new ones.
 */
package com.melsaro.lib.domain.model.table.common.player

import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellStatus
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant

/**
 * The internal constructor plus ConsistentCopyVisibility keep both construction and copy limited
 * to this module.
 */
@ConsistentCopyVisibility
data class PlayerBountySpells internal constructor(
    val bountySpell: PlayerSpell?,
    val earnedSpells: List<PlayerSpell>?
){
    companion object{
        /**
         * A single activated ROTATE_SEATS spell with no targets.
         */
        val dummyBountySpell: PlayerSpell = PlayerSpell(
            spellVariant = BountySpellVariant.ROTATE_SEATS,
            status = BountySpellStatus.ACTIVATED,
            useSpellAgainst = emptyList()
        )

        /**
         * Five earned spells: SUDDEN_DEATH activated, SCAN_SPELLS used, and the other three not
         * activated; none lists any targets.
         */
        val dummyEarnedSpells: List<PlayerSpell> = listOf(
            PlayerSpell(
                spellVariant = BountySpellVariant.SUDDEN_DEATH,
                status = BountySpellStatus.ACTIVATED,
                useSpellAgainst = emptyList()
            ),
            PlayerSpell(
                spellVariant = BountySpellVariant.ROB_A_PLAYER,
                status = BountySpellStatus.NO_ACTIVATED,
                useSpellAgainst = emptyList()
            ),
            PlayerSpell(
                spellVariant = BountySpellVariant.IMMUNITY,
                status = BountySpellStatus.NO_ACTIVATED,
                useSpellAgainst = emptyList()
            ),
            PlayerSpell(
                spellVariant = BountySpellVariant.SCAN_SPELLS,
                status = BountySpellStatus.USED,
                useSpellAgainst = emptyList()
            ),
            PlayerSpell(
                spellVariant = BountySpellVariant.SKIP_BLIND_ONCE,
                status = BountySpellStatus.NO_ACTIVATED,
                useSpellAgainst = emptyList()
            )
        )

        /**
         * Six earned spells, adding RESURRECTION and leaving out no variant from the shorter list:
         * SUDDEN_DEATH and ROB_A_PLAYER activated, the other four not activated, none with any
         * targets.
         */
        val dummyEarnedSpellsWithMore: List<PlayerSpell> = listOf(
            PlayerSpell(
                spellVariant = BountySpellVariant.SUDDEN_DEATH,
                status = BountySpellStatus.ACTIVATED,
                useSpellAgainst = emptyList()
            ),
            PlayerSpell(
                spellVariant = BountySpellVariant.ROB_A_PLAYER,
                status = BountySpellStatus.ACTIVATED,
                useSpellAgainst = emptyList()
            ),
            PlayerSpell(
                spellVariant = BountySpellVariant.RESURRECTION,
                status = BountySpellStatus.NO_ACTIVATED,
                useSpellAgainst = emptyList()
            ),
            PlayerSpell(
                spellVariant = BountySpellVariant.SKIP_BLIND_ONCE,
                status = BountySpellStatus.NO_ACTIVATED,
                useSpellAgainst = emptyList()
            ),
            PlayerSpell(
                spellVariant = BountySpellVariant.IMMUNITY,
                status = BountySpellStatus.NO_ACTIVATED,
                useSpellAgainst = emptyList()
            ),
            PlayerSpell(
                spellVariant = BountySpellVariant.SCAN_SPELLS,
                status = BountySpellStatus.NO_ACTIVATED,
                useSpellAgainst = emptyList()
            )
        )

        /**
         * Must stay below dummyBountySpell and dummyEarnedSpells, since moving it above them would
         * make it read those values before they are initialized.
         */
        val dummy: PlayerBountySpells = PlayerBountySpells(
            bountySpell = dummyBountySpell,
            earnedSpells = dummyEarnedSpells
        )
    }
}
