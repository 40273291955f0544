/*
 * Holds a table id and the new AoF flag; invoking it builds the WsAoFStatusChangeRequest sent by
 * toggleAof through sendRequest.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsAoFStatusChangeRequest

internal class TableViewModelToggleAofRequest(
    private val tableId: Int,
    private val enabled: Boolean,
) : suspend () -> MessageRequest {
    override suspend operator fun invoke(): MessageRequest =
        WsAoFStatusChangeRequest(
            tableId,
            enabled,
        )
}
