/*
 * Maps bounty spell variants and statuses to Android drawable and string resource ids, and orders
 * a player's spell lists for two displays. iconForStatus picks one of three icon sets from the
 * spell's status: activated spells use the active set, finished or blocked ones the inactive set,
 * and the rest the plain set. Variants that carry no real spell (HIDDEN_SPELL, NO_SPELL, UNKNOWN)
 * get 0 from every icon mapper, but get a generic logo and the unknown name from logo and
 * spellName. activeBountySpell applies the no-spell-zone check and hasSpell before any spell
 * reaches these mappers.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.table.common.player.PlayerSpell
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellStatus
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant
import com.melsaro.mobilepoker.R

/**
 * The position in this list is the sort key for sortedForActivationPopup, so reordering entries
 * changes the popup order; UNKNOWN is deliberately absent.
 */
private val ACTIVATION_POPUP_STATUS_ORDER = listOf(
    BountySpellStatus.NO_ACTIVATED,
    BountySpellStatus.ACTIVATED,
    BountySpellStatus.USED_BIG_BLIND,
    BountySpellStatus.USED_SMALL_BLIND,
    BountySpellStatus.USED,
    BountySpellStatus.WASTED,
    BountySpellStatus.TAKEN_AWAY,
    BountySpellStatus.DISABLED
)

/**
 * HIDDEN_SPELL counts as having a spell here, so use isHiddenSpell to tell a concealed spell apart
 * from a known one.
 */
fun PlayerSpell.hasSpell(): Boolean =
    spellVariant != BountySpellVariant.NO_SPELL &&
        spellVariant != BountySpellVariant.UNKNOWN

fun PlayerSpell.isHiddenSpell(): Boolean =
    spellVariant == BountySpellVariant.HIDDEN_SPELL

/**
 * 0 is never a valid Android resource id, so callers must treat a 0 result as "no icon" rather
 * than load it.
 */
fun BountySpellVariant.icon(): Int =
    when (this) {
        BountySpellVariant.SUDDEN_DEATH -> R.drawable.spell_sudden_death_icon
        BountySpellVariant.ROB_A_PLAYER -> R.drawable.spell_rob_a_player_icon
        BountySpellVariant.RESURRECTION -> R.drawable.spell_resurrecition_icon
        BountySpellVariant.SKIP_BLIND_ONCE -> R.drawable.spell_skip_blinds_icon
        BountySpellVariant.ROTATE_SEATS -> R.drawable.spell_seat_change_icon
        BountySpellVariant.IMMUNITY -> R.drawable.spell_immunity_icon
        BountySpellVariant.SCAN_SPELLS -> R.drawable.spell_scan_icon
        BountySpellVariant.HIDDEN_SPELL,
        BountySpellVariant.NO_SPELL,
        BountySpellVariant.UNKNOWN -> 0
    }

/**
 * Covers the same variants as icon but with the _active drawables, and keeps the same 0 fallback.
 */
fun BountySpellVariant.activeIcon(): Int =
    when (this) {
        BountySpellVariant.SUDDEN_DEATH -> R.drawable.spell_sudden_death_icon_active
        BountySpellVariant.ROB_A_PLAYER -> R.drawable.spell_rob_a_player_icon_active
        BountySpellVariant.RESURRECTION -> R.drawable.spell_resurrecition_icon_active
        BountySpellVariant.SKIP_BLIND_ONCE -> R.drawable.spell_skip_blinds_icon_active
        BountySpellVariant.ROTATE_SEATS -> R.drawable.spell_seat_change_icon_active
        BountySpellVariant.IMMUNITY -> R.drawable.spell_immunity_icon_active
        BountySpellVariant.SCAN_SPELLS -> R.drawable.spell_scan_icon_active
        BountySpellVariant.HIDDEN_SPELL,
        BountySpellVariant.NO_SPELL,
        BountySpellVariant.UNKNOWN -> 0
    }

/**
 * Covers the same variants as icon but with the _inactive drawables, and keeps the same 0
 * fallback.
 */
fun BountySpellVariant.inactiveIcon(): Int =
    when (this) {
        BountySpellVariant.SUDDEN_DEATH -> R.drawable.spell_sudden_death_icon_inactive
        BountySpellVariant.ROB_A_PLAYER -> R.drawable.spell_rob_a_player_icon_inactive
        BountySpellVariant.RESURRECTION -> R.drawable.spell_resurrecition_icon_inactive
        BountySpellVariant.SKIP_BLIND_ONCE -> R.drawable.spell_skip_blinds_icon_inactive
        BountySpellVariant.ROTATE_SEATS -> R.drawable.spell_seat_change_icon_inactive
        BountySpellVariant.IMMUNITY -> R.drawable.spell_immunity_icon_inactive
        BountySpellVariant.SCAN_SPELLS -> R.drawable.spell_scan_icon_inactive
        BountySpellVariant.HIDDEN_SPELL,
        BountySpellVariant.NO_SPELL,
        BountySpellVariant.UNKNOWN -> 0
    }

/**
 * The when covers every status, so a new status value forces a choice here. For example,
 * SCAN_SPELLS with status WASTED gives spell_scan_icon_inactive, while a HIDDEN_SPELL variant
 * gives 0 whatever its status.
 */
fun PlayerSpell.iconForStatus(): Int =
    when (status) {
        BountySpellStatus.ACTIVATED -> spellVariant.activeIcon()
        BountySpellStatus.USED,
        BountySpellStatus.USED_BIG_BLIND,
        BountySpellStatus.USED_SMALL_BLIND,
        BountySpellStatus.WASTED,
        BountySpellStatus.DISABLED,
        BountySpellStatus.TAKEN_AWAY -> spellVariant.inactiveIcon()
        BountySpellStatus.NO_ACTIVATED,
        BountySpellStatus.UNKNOWN -> spellVariant.icon()
    }

// Activated spells first, then not yet activated ones; all others are left out.
fun List<PlayerSpell>.sortedForDisplay(): List<PlayerSpell> =
    filter { it.status == BountySpellStatus.ACTIVATED } +
        filter { it.status == BountySpellStatus.NO_ACTIVATED }

/**
 * Unlike the icon mappers, this falls back to the generic spell_logo, so it always returns a
 * drawable.
 */
fun BountySpellVariant.logo(): Int =
    when (this) {
        BountySpellVariant.SUDDEN_DEATH -> R.drawable.spell_sudden_death_logo
        BountySpellVariant.ROB_A_PLAYER -> R.drawable.spell_rob_a_player_logo
        BountySpellVariant.RESURRECTION -> R.drawable.spell_resurrecition_logo
        BountySpellVariant.SKIP_BLIND_ONCE -> R.drawable.spell_skip_blinds_logo
        BountySpellVariant.ROTATE_SEATS -> R.drawable.spell_rotate_seats_logo
        BountySpellVariant.IMMUNITY -> R.drawable.spell_immunity_logo
        BountySpellVariant.SCAN_SPELLS -> R.drawable.spell_scan_logo
        BountySpellVariant.HIDDEN_SPELL,
        BountySpellVariant.NO_SPELL,
        BountySpellVariant.UNKNOWN -> R.drawable.spell_logo
    }

/**
 * Returns a string resource id; variants without a real spell all share R.string.unknown.
 */
fun BountySpellVariant.spellName(): Int =
    when (this) {
        BountySpellVariant.SUDDEN_DEATH -> R.string.sudden_death_spell_name
        BountySpellVariant.ROB_A_PLAYER -> R.string.rob_a_player_spell_name
        BountySpellVariant.RESURRECTION -> R.string.resurrection_spell_name
        BountySpellVariant.SKIP_BLIND_ONCE -> R.string.skip_blinds_spell_name
        BountySpellVariant.ROTATE_SEATS -> R.string.rotate_seats_spell_name
        BountySpellVariant.IMMUNITY -> R.string.immunity_spell_name
        BountySpellVariant.SCAN_SPELLS -> R.string.scan_spell_name
        BountySpellVariant.HIDDEN_SPELL,
        BountySpellVariant.NO_SPELL,
        BountySpellVariant.UNKNOWN -> R.string.unknown
    }

// Statuses missing from the order list get -1 and so come first.
fun List<PlayerSpell>.sortedForActivationPopup(): List<PlayerSpell> =
    sortedWith(
        compareBy {
            // sortedWith is stable, so spells with the same status keep their input order. For
            // example, statuses [USED, ACTIVATED, NO_ACTIVATED] have keys 4, 1 and 0 and sort to
            // [NO_ACTIVATED, ACTIVATED, USED].
            ACTIVATION_POPUP_STATUS_ORDER.indexOf(it.status).takeIf { index -> index >= 0 } ?: -1
        }
    )

/**
 * isMe matters only for NO_ACTIVATED: the own player sees spell_status_no_activated and others see
 * available_spell. UNKNOWN shares the disabled text.
 */
fun PlayerSpell.activationButtonText(isMe: Boolean): Int =
    when (status) {
        BountySpellStatus.ACTIVATED -> R.string.spell_status_activated
        BountySpellStatus.USED -> R.string.spell_status_used
        BountySpellStatus.USED_BIG_BLIND -> R.string.spell_status_used_big_blind
        BountySpellStatus.USED_SMALL_BLIND -> R.string.spell_status_used_small_blind
        BountySpellStatus.WASTED -> R.string.spell_status_wasted
        BountySpellStatus.DISABLED,
        BountySpellStatus.UNKNOWN -> R.string.spell_status_disabled
        BountySpellStatus.TAKEN_AWAY -> R.string.spell_status_taken_away
        BountySpellStatus.NO_ACTIVATED ->
            if (isMe) R.string.spell_status_no_activated else R.string.available_spell
    }

/**
 * Returns null in a no-spell zone, when spells or bountySpell is null, or when the variant is
 * NO_SPELL or UNKNOWN. A hidden spell is still returned.
 */
fun Player.activeBountySpell(isNoSpellZone: Boolean): PlayerSpell? {
    // This check runs first, so in a no-spell zone the player's spells are never read.
    if (isNoSpellZone) return null
    return spells?.bountySpell?.takeIf { it.hasSpell() }
}
