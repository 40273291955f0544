/*
 * Builds, without sending, a change-player-status request for the given table that carries the raw
 * value of PlayerStatus.Ready.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsChangePlayerStatusRequest
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus

fun Repository.confirmRingBuyChips(tableId: Int): MessageRequest {
    return WsChangePlayerStatusRequest(tableId, PlayerStatus.Ready.value)
}
