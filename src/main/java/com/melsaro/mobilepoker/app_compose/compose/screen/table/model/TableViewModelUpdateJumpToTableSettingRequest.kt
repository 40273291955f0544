/*
 * Holds the jump-to-table flag; invoking it builds the WsSetJumpToTableRequest that
 * updateJumpToTableSetting hands to sendRequest.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsSetJumpToTableRequest

internal class TableViewModelUpdateJumpToTableSettingRequest(
    private val enabled: Boolean,
) : suspend () -> MessageRequest {
    override suspend operator fun invoke(): MessageRequest =
        WsSetJumpToTableRequest(enabled)
}
