/*
 * Returns a rabbit-hunting request for a single hand, which is identified by its table id plus
 * hand number.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsRabbitHuntingRequest

suspend fun requestRabbitHuntingRequest(tableId: Int, handNumber: Int): MessageRequest = WsRabbitHuntingRequest(tableId, handNumber)
