/*
 * Builds the same status-change message as the Ready request, but with the status fixed to
 * LeaveSeat, so only the table id varies between calls.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsChangePlayerStatusRequest
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus

class LeaveSeatRequest(
    private val tableId: Int,
) {
    operator fun invoke(): MessageRequest {
        return WsChangePlayerStatusRequest(tableId, PlayerStatus.LeaveSeat.value)
    }
}
