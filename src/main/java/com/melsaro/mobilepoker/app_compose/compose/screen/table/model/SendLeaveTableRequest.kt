/*
 * Builds the leave-table request for the given table; only the table id is carried, and nothing is
 * sent here.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsLeaveTableRequest

fun Repository.sendLeaveTableRequest(tableId: Int): MessageRequest = WsLeaveTableRequest(tableId)
