/*
 * Invoking it yields a hide-cards message for one table and one hand number, both passed through
 * unchanged.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsHideCardsRequest

class HideCardsRequest(
    private val tableId: Int,
    private val handNumber: Int,
) {
    operator fun invoke(): MessageRequest {
        return WsHideCardsRequest(tableId, handNumber)
    }

}
