/*
 * Holds a table id, serialized as IdTable, for a message built with the activate-player-call-time
 * request type's value.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

    @Serializable
    data class WsActivatePlayerCallTimeRequest(
        @SerialName("IdTable") val tableId: Int,
    ) : MessageRequest(RequestType.ACTIVATE_PLAYER_CALL_TIME.value)
