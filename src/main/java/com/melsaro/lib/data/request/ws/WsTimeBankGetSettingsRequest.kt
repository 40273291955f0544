/*
 * Serializable message request that pairs a table id with a player id and passes the
 * TIME_BANK_GET_SETTINGS type value to MessageRequest.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized, the fields are written under the keys IdTable and IdPlayer, not under the
 * property names.
 */
@Serializable
data class WsTimeBankGetSettingsRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("IdPlayer")
    val playerId: Int,
) : MessageRequest(RequestType.TIME_BANK_GET_SETTINGS.value)
