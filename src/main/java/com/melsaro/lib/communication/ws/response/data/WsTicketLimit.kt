/*
 * Decodes a ticket-limit payload and copies both counts unchanged into the domain TicketLimit.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.packages.TicketLimit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys default to 0 instead of making decoding fail.
 */
@Serializable
data class WsTicketLimit(
    @SerialName("MaxAvailableTickets")
    val maxAvailableTickets: Int = 0,
    @SerialName("PurchasedTickets")
    val purchasedTickets: Int = 0
) {
    fun toDomain(): TicketLimit {
        return TicketLimit(
            maxAvailableTickets = maxAvailableTickets,
            purchasedTickets = purchasedTickets
        )
    }
}
