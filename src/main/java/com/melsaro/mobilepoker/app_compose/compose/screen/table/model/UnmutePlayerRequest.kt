/*
 * Works as the counterpart of the mute request, passing the same table and player ids unchanged
 * into the unmute emoticons message when invoked.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsUnmutePlayerEmoticonsRequest

class UnmutePlayerRequest(
    private val tableId: Int,
    private val playerId: Int,
) {
    operator fun invoke(): MessageRequest {
        return WsUnmutePlayerEmoticonsRequest(tableId, playerId)
    }
}
