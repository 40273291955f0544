package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request current hand history.
 *
 * @param nearHandNumber hand for picking near hands
 */
@Serializable
data class WsHandHistoryRequest(
    @SerialName("Value") val nearHandNumber: Int = 0,
) : MessageRequest(RequestType.HAND_HISTORY.value)
