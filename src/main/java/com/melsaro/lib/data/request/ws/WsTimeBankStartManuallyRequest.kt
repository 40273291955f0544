/*
 * Serializable message request that pairs a table id with a player id and passes the
 * TIME_BANK_START_MANUALLY type value to MessageRequest.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Equality and copy use tableId and playerId, and they are serialized under the keys IdTable and
 * IdPlayer.
 */
@Serializable
data class WsTimeBankStartManuallyRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("IdPlayer")
    val playerId: Int,
) : MessageRequest(RequestType.TIME_BANK_START_MANUALLY.value)
