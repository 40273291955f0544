/*
 * Picks one of two buy-chips factory methods to build a tournament rebuy request.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsBuyChipsRequest

fun Repository.tournamentRebuy(isDouble: Boolean, tableId: Int, tournamentId: Int): MessageRequest {
    // A true isDouble picks doubleRebuy and false picks rebuy, and both get the same table and
    // tournament ids.
    return if (isDouble) {
        WsBuyChipsRequest.doubleRebuy(tableId, tournamentId)
    } else {
        WsBuyChipsRequest.rebuy(tableId, tournamentId)
    }
}
