/*
 * Request with no fields of its own that carries only the GET_STATS_PLAYER_ONLINE type code. It is
 * a plain class because a data class needs a constructor property.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.Serializable

@Serializable
class WsStatsPlayerOnlineRequest : MessageRequest(RequestType.GET_STATS_PLAYER_ONLINE.value)
