/*
 * Returns a request that stores note text for a player, keyed by player id rather than by table.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsSetPlayerNoteRequest

suspend fun savePlayerNoteRequest(playerId: Int, note: String): MessageRequest = WsSetPlayerNoteRequest(playerId, note)
