/*
 * Builds a replace-cards request for a table and hand, turning a set of card indices into one text
 * field.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsReplaceCardsRequest

fun Repository.sendReplaceCards(tableId: Int, handNumber: Int, cardIndices: Set<Int>): MessageRequest {
    // Indices are sorted ascending and comma-joined so their order is fixed, e.g. {4, 0, 2}
    // becomes "0,2,4".
    val cardIndicesString = cardIndices.sorted().joinToString(",")
    return WsReplaceCardsRequest(tableId, handNumber, cardIndicesString)
}
