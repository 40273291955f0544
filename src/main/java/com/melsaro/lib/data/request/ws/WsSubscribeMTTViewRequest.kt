/*
 * Builds a serializable websocket request of type MTT_VIEW for one tournament id, with an optional
 * password sent under Str1.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsSubscribeMTTViewRequest(
    @SerialName("IdTournement") val tournamentId: Int,
    @SerialName("Str1") val password: String? = null,
): MessageRequest(RequestType.MTT_VIEW.value) {
    /**
     * Always 1 and outside the constructor; like the null password default, it is only written
     * when defaults are encoded.
     */
    @SerialName("Value2") val subscribe: Int = 1
}
