package com.melsaro.lib.domain.model.tournament.prize

/**
 * Represents ticket-based prizes in a tournament.
 *
 * Includes the ticket name and the amount of tickets awarded.
 */
@ConsistentCopyVisibility
data class PrizesTickets internal constructor(
    val name: String? = null,
    val amount: Long = 0L
)
