/*
 * When invoked, builds a player-status change for one table, using whatever status the caller
 * passes rather than a fixed one.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsChangePlayerStatusRequest
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus

class CancelRingBuyChipsRequest(
    private val tableId: Int,
    private val newStatus: PlayerStatus,
) {
    operator fun invoke(): MessageRequest {
        // Only the status's value goes into the message.
        return WsChangePlayerStatusRequest(tableId, newStatus.value)
    }
}
