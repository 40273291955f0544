/*
 * Websocket MTT_VIEW request for one tournament, whose subscribe flag is fixed rather than passed
 * in.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The same request as WsSubscribeMTTViewRequest with Value2 0.
 */
@Serializable
data class WsUnsubscribeMTTViewRequest(
    @SerialName("IdTournement") val tournamentId: Int,
) : MessageRequest(RequestType.MTT_VIEW.value) {
    /**
     * Declared in the body, not the constructor, so no caller can supply a different Value2.
     */
    @SerialName("Value2") val subscribe: Int = 0
}
