/*
 * Builds the same change-player-status request as the other status builders, here with the
 * SitOutNextHand value for the table.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsChangePlayerStatusRequest
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus

fun Repository.sitOutNextHand(tableId: Int): MessageRequest = WsChangePlayerStatusRequest(tableId, PlayerStatus.SitOutNextHand.value)
