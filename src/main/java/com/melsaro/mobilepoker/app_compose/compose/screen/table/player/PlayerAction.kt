/*
 * Lists the interactions a player seat can raise. All are singletons except ActivateSpell, which
 * carries the chosen bounty spell variant.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant

sealed interface PlayerAction {
    data object Click : PlayerAction
    data object BountyClick : PlayerAction
    data object SeatChangeClick : PlayerAction
    data object ChatBubbleClick : PlayerAction
    data object HudVpipClick : PlayerAction
    data class ActivateSpell(val variant: BountySpellVariant) : PlayerAction
}
