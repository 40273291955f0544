/*
 * Holds a table id and straddle flag; invoking it builds the WsSetStraddleRequest that
 * updateStraddle hands to sendRequest.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsSetStraddleRequest

internal class TableViewModelUpdateStraddleRequest(
    private val tableId: Int,
    private val isStraddleOn: Boolean,
) : suspend () -> MessageRequest {
    override suspend operator fun invoke(): MessageRequest =
        WsSetStraddleRequest(tableId, isStraddleOn)
}
