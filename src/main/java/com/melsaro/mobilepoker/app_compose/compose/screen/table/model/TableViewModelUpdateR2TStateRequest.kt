/*
 * Holds a table id and run-it-twice state; invoking it builds the WsSetRunItTwiceRequest that
 * updateR2TState hands to sendRequest.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsSetRunItTwiceRequest
import com.melsaro.lib.domain.model.r2t.Run2TimesState

internal class TableViewModelUpdateR2TStateRequest(
    private val tableId: Int,
    private val r2t: Run2TimesState,
) : suspend () -> MessageRequest {
    override suspend operator fun invoke(): MessageRequest =
        WsSetRunItTwiceRequest(tableId, r2t)
}
