/*
 * Sends each PlayerAction from a seat to a TableViewModel call or to the chat-drawer callback,
 * given the seat's rank and its occupant, which is null when the seat is empty.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableViewModel

object PlayerActionHandler {

    fun PlayerAction.handleAction(
        rank: Int,
        player: Player?,
        tableViewModel: TableViewModel,
        openChatDrawer: () -> Unit,
    ) {
        when (this) {
            PlayerAction.Click -> {
                // An empty seat is taken by its rank, while an occupied seat opens that player's
                // info dialog.
                if (player == null) tableViewModel.takeSeat(rank)
                else tableViewModel.openPlayerInfoDialog(player.id)
            }

            PlayerAction.BountyClick -> tableViewModel.toggleBountyValueVisibility()
            // This does nothing on an empty seat, and neither does the HUD click below.
            PlayerAction.SeatChangeClick -> player?.let { tableViewModel.activateSeatChangeSpell(it.id) }
            PlayerAction.ChatBubbleClick -> openChatDrawer()
            PlayerAction.HudVpipClick -> player?.let { tableViewModel.openPlayerHudDialog(it.id) }
            is PlayerAction.ActivateSpell -> tableViewModel.activateSpell(variant)
        }
    }
}
