/*
 * Serializable websocket request for player HUD stats that carries only its request type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType

import kotlinx.serialization.Serializable

@Serializable
internal class WsGetPlayerHudStatsRequest : MessageRequest(RequestType.GET_PLAYER_HUD_STATS.value)
