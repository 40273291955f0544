package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Change hand start orientation
 *
 * @param handStartOrientation orientation object
 * @param tableId target table id
 */
@Serializable
data class WsHandStartOrientationRequest(
    val handStartOrientation: HandStartOrientation,
    @SerialName("IdTable") val tableId: Int,
) : MessageRequest(RequestType.HAND_START_ORIENTATION.value) {

    // Numeric value of the orientation sent to the server
    @SerialName("Value")
    val orientation: Int = handStartOrientation.value
}
