/*
 * Returns a fold request tied to both a table and a hand number; sending it is left to the caller.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsFoldRequest

fun Repository.sendFold(tableId: Int, handNumber: Int): MessageRequest = WsFoldRequest(tableId, handNumber)
