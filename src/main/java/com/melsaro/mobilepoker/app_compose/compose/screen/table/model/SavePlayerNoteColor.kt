/*
 * Returns a request that sets a player's note color, which is given as a string and keyed by
 * player id.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsSetPlayerNoteColorRequest

suspend fun savePlayerColorRequest(playerId: Int, colorArgb: String): MessageRequest = WsSetPlayerNoteColorRequest(playerId, colorArgb)
