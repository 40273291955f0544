/*
 * Builds a request message that carries one table id under the key IdTable, with its type fixed to
 * GET_TABLE_HUD_STATS.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This payload matches the player table stats request, and only the request type value tells the
 * two apart.
 */
@Serializable
internal data class WsGetTableHudStatsRequest(
    @SerialName("IdTable") val tableId: Int,
) : MessageRequest(type = RequestType.GET_TABLE_HUD_STATS.value)
