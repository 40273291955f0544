/*
 * Holds an external ticket prize decoded with kotlinx.serialization and copies its three fields
 * unchanged into the domain PrizesExternalTickets model.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.tournament.prize.PrizesExternalTickets
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null id and name and a ticket count of zero.
 */
@Serializable
data class WsPrizesExternalTickets(
    @SerialName("TicketId") val ticketId: String? = null,
    @SerialName("TicketName") val ticketName: String? = null,
    @SerialName("NumberOfTickets") val numberOfTickets: Int = 0
) {
    fun toDomain() = PrizesExternalTickets(
        ticketId = ticketId,
        ticketName = ticketName,
        numberOfTickets = numberOfTickets,
    )
}
