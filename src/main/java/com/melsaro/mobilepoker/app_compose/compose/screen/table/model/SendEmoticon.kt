/*
 * Returns a chat request that carries an emoticon id instead of message text, built with the same
 * WsChatRequest type.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsChatRequest

suspend fun sendEmoticonRequest(tableId: Int, emoticonId: Int): MessageRequest = WsChatRequest(
    tableId = tableId,
    emoticonId = emoticonId,
)
