/*
 * Holds a table id and tip amount; invoking the instance builds the WsTipUpgradeRequest that
 * tipDealerToStrip hands to sendRequest.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsTipUpgradeRequest

internal class TableViewModelTipDealerToStripRequest(
    private val tableId: Int,
    private val amount: Long,
) : suspend () -> MessageRequest {
    override suspend operator fun invoke(): MessageRequest =
        WsTipUpgradeRequest(
            tableId,
            amount,
        )
}
