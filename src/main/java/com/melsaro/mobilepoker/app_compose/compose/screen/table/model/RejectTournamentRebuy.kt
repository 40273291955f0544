/*
 * Repository extension that returns the same rejectRebuy buy-chips request as rejectAddOnRequest,
 * with table and tournament ids passed in that order.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsBuyChipsRequest

suspend fun Repository.rejectTournamentRebuy(tableId: Int, tournamentId: Int): MessageRequest =
    WsBuyChipsRequest.rejectRebuy(tableId, tournamentId)
