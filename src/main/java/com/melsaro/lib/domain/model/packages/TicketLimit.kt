/*
 * Pairs a maximum ticket count with the number already purchased.
 */
package com.melsaro.lib.domain.model.packages

@ConsistentCopyVisibility
data class TicketLimit internal constructor(
    val maxAvailableTickets: Int,
    val purchasedTickets: Int
)
