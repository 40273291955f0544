/*
 * Builds a player-status change for the given table with the status fixed to Ready, whereas the
 * cancel request takes its status from the caller.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsChangePlayerStatusRequest
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus

class ImBackRequest(
    private val tableId: Int,
) {
    operator fun invoke(): MessageRequest {
        return WsChangePlayerStatusRequest(tableId, PlayerStatus.Ready.value)
    }
}
