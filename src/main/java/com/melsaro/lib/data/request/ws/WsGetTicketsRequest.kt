/*
 * Serializable message asking for tickets in one currency, typed by RequestType.GET_TICKETS.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The currency id is serialized under the generic key Value rather than a currency-specific key.
 */
@Serializable
data class WsGetTicketsRequest(
    @SerialName("Value") val currencyId: Int,
) : MessageRequest(RequestType.GET_TICKETS.value)
