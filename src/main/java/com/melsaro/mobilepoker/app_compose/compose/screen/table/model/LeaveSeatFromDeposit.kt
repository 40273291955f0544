/*
 * Returns a change-player-status request that pairs the table id with the numeric value of
 * PlayerStatus.LeaveSeat.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsChangePlayerStatusRequest
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus

suspend fun Repository.leaveSeat(tableId: Int): MessageRequest = WsChangePlayerStatusRequest(tableId, PlayerStatus.LeaveSeat.value)
