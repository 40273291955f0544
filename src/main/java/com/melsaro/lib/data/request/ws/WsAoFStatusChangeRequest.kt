package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * WebSocket request per cambio stato all-in or fold
 */
@Serializable
internal data class WsAoFStatusChangeRequest(
    @SerialName("IdTable") val tableId: Int,
    @SerialName("Value") val enabled: Boolean
) : MessageRequest(type = RequestType.ALL_IN_OR_FOLD_RESET_TO_DEFAULT.value)
