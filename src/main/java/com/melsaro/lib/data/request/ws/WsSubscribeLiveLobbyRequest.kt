/*
 * Builds a serializable websocket request of type SUBSCRIBE_LIVE_LOBBY that takes no caller input.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WsSubscribeLiveLobbyRequest : MessageRequest(RequestType.SUBSCRIBE_LIVE_LOBBY.value) {
    /**
     * Fixed at 1 and declared in the body, so callers cannot set it; kotlinx.serialization writes
     * it only when defaults are encoded.
     */
    @SerialName("Value") val value: Int = 1
}
