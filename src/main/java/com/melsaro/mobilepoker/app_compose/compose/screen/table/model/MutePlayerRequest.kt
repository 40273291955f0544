/*
 * Invoking it builds a message that mutes one player's emoticons at one table, and the unmute
 * request takes the same two ids.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsMutePlayerEmoticonsRequest

class MutePlayerRequest(
    private val tableId: Int,
    private val playerId: Int,
) {
    operator fun invoke(): MessageRequest {
        return WsMutePlayerEmoticonsRequest(tableId, playerId)
    }
}
