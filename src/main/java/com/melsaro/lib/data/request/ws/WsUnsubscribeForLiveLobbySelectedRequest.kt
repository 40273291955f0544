package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The same request as WsSubscribeForLiveLobbySelectedRequest with no table selected (IdTable 0).
 */
@Serializable
class WsUnsubscribeForLiveLobbySelectedRequest : MessageRequest(RequestType.SUBSCRIBE_LIVE_LOBBY_SELECTED.value) {
    @SerialName("IdTable") val tableId: Int = 0
}
