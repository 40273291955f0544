/*
 * Returns a buy-chips request that rejects an add-on by reusing WsBuyChipsRequest.rejectRebuy with
 * the table and tournament ids.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsBuyChipsRequest

suspend fun rejectAddOnRequest(tableId: Int, tournamentId: Int): MessageRequest = WsBuyChipsRequest.rejectRebuy(tableId, tournamentId)
