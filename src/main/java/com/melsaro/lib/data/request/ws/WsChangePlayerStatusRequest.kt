package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The table id is sent as "IdTable" and the new status as "Value2"; the message type is always
 * CHANGE_PLAYER_STATUS.
 */
@Serializable
data class WsChangePlayerStatusRequest(
    /**
     * Id de mesa para cambio de estado
     */
    @SerialName("IdTable")
    val tableId: Int,
    /**
     * Nuevo estado del jugador
     */
    @SerialName("Value2")
    val playerStatus: Int
) : MessageRequest(
    type = RequestType.CHANGE_PLAYER_STATUS.value
)
