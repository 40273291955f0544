/*
 * Websocket request of type PAY_BB_ON_NEXT_HAND whose only field is the table, sent under the
 * IdTable key.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsPayBBOnNextHandRequest(
    @SerialName("IdTable")
    val tableId: Int
) : MessageRequest(RequestType.PAY_BB_ON_NEXT_HAND.value)
