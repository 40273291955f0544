/*
 * Builds a show-cards request keyed by both a table id and a hand number; it is returned unsent.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsShowCardsRequest

fun Repository.showCards(tableId: Int, handNumber: Int): MessageRequest = WsShowCardsRequest(tableId, handNumber)
