/*
 * Wraps a table id and a tournament id so that invoking the object yields the rebuy message built
 * by the buy-chips request.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsBuyChipsRequest

class AcceptAddOnRequest(
    private val tableId: Int,
    private val tournamentId: Int,
) {
    operator fun invoke(): MessageRequest {
        return WsBuyChipsRequest.rebuy(tableId, tournamentId)
    }
}
