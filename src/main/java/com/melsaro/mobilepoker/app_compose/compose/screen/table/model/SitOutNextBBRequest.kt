/*
 * Builds a change-player-status request with the SitOutNextBB value, the same request type the
 * Ready and sit-out-next-hand builders use.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsChangePlayerStatusRequest
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus

fun Repository.sitOutNextBB(tableId: Int): MessageRequest = WsChangePlayerStatusRequest(tableId, PlayerStatus.SitOutNextBB.value)
