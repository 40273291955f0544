/*
 * Builds a tip-replace request carrying the table id and the Long amount, and returns it to the
 * caller unsent.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsTipReplaceRequest

fun Repository.tipDealerToReplace(tableId: Int, amount: Long): MessageRequest = WsTipReplaceRequest(tableId, amount)
