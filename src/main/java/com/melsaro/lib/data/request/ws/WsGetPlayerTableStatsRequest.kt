/*
 * Builds a request message that carries one table id under the key IdTable, with its type fixed to
 * GET_PLAYER_TABLE_STATS.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers pass only the table id, because the superclass call supplies the type value.
 */
@Serializable
internal data class WsGetPlayerTableStatsRequest(
    @SerialName("IdTable") val tableId: Int,
) : MessageRequest(type = RequestType.GET_PLAYER_TABLE_STATS.value)
