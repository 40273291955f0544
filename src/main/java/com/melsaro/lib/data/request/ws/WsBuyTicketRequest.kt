/*
 * Serializable websocket message that asks to buy a ticket: it is tagged with the BUY_TICKET
 * request type and carries the ticket id under the "Value" key.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBuyTicketRequest(
    @SerialName("Value")
    val ticketId: Int
) : MessageRequest(RequestType.BUY_TICKET.value)
