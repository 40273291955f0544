/*
 * Websocket request built without arguments; it reuses the SUBSCRIBE_LIVE_LOBBY type, and only the
 * Value field tells it apart.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The same request as WsSubscribeLiveLobbyRequest with Value 0.
 */
@Serializable
class WsUnsubscribeLiveLobbyRequest : MessageRequest(RequestType.SUBSCRIBE_LIVE_LOBBY.value) {
    /**
     * Declared in the body with an initializer, so callers cannot choose another value.
     */
    @SerialName("Value") val value: Int = 0
}
