/*
 * Serializable message to take a seat, typed TAKE_SEAT.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The table id is sent as IdTable and the seat position as Value2.
 */
@Serializable
internal data class WsTakeSeatRequest(
    @SerialName("IdTable") val tableId: Int,
    @SerialName("Value2") val position: Int
) : MessageRequest(RequestType.TAKE_SEAT.value)
