/*
 * Returns a bid request for one hand at a table, with the Long amount passed through unchanged.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsBidRequest

suspend fun Repository.sendBid(tableId: Int, handNumber: Int, amount: Long): MessageRequest = WsBidRequest(tableId, handNumber, amount)
