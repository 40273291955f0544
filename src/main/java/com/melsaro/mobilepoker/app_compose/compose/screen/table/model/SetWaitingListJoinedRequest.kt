/*
 * Builds a set-waiting request for the given table, passing the joined flag straight through so
 * both true and false use one request type.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsTableSetWaitingRequest

fun Repository.setWaitingListJoined(tableId: Int, joined: Boolean): MessageRequest =
    WsTableSetWaitingRequest(tableId, joined)
