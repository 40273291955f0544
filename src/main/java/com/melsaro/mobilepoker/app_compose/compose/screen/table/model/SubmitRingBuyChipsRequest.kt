/*
 * Builds a buy-chips request for the table and amount, with the middle argument always fixed at 0.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsBuyChipsRequest

fun Repository.buyChips(tableId: Int, amount: Long): MessageRequest = WsBuyChipsRequest(tableId, 0, amount)
