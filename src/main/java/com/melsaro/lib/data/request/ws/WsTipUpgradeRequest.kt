/*
 * Serializable websocket message that sends a tip amount for one table, tagged with the
 * tip-upgrade request type through MessageRequest.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsTipUpgradeRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("Value")
    val amount: Long,
) : MessageRequest(type = RequestType.TIP_UPGRADE.value)
