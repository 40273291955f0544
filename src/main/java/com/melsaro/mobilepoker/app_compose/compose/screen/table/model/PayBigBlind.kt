/*
 * Returns a request, keyed only by table id, to pay the big blind on the next hand.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsPayBBOnNextHandRequest

suspend fun Repository.payBigBlind(tableId: Int): MessageRequest = WsPayBBOnNextHandRequest(tableId)
