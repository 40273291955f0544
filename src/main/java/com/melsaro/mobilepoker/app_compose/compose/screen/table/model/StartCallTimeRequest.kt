/*
 * Builds a request that activates call time at the given table; the table id is its only field.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsActivatePlayerCallTimeRequest

fun Repository.startCallTime(tableId: Int): MessageRequest {
    return WsActivatePlayerCallTimeRequest(tableId)
}
