package com.melsaro.lib.domain.model.tournament.prize

/**
 * Represents external tickets awarded as a prize in a tournament.
 *
 * Linked to a ticket identified by [ticketId] and [ticketName],
 * with a specific [numberOfTickets] awarded.
 */
@ConsistentCopyVisibility
data class PrizesExternalTickets internal constructor(
    val ticketId: String? = null,
    val ticketName: String? = null,
    val numberOfTickets: Int = 0
)
