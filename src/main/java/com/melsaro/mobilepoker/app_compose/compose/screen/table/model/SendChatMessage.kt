/*
 * Returns a text chat request, setting only tableId and message as named arguments of
 * WsChatRequest.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsChatRequest

suspend fun sendChatMessageRequest(tableId: Int, message: String): MessageRequest = WsChatRequest(
    tableId = tableId,
    message = message,
)
