/*
 * Immutable ticket record with value, quantity, currency ids and an expiration held as a raw
 * string.
 */
package com.melsaro.lib.domain.model.bonuses

import com.melsaro.lib.domain.model.packages.TicketLimit

/**
 * The three TicketLimit fields are nullable; any may be absent.
 */
@ConsistentCopyVisibility
data class Ticket internal constructor(
    val id: Int,
    val name: String,
    val value: Long,
    val emotikenValue: Long,
    val emotikenCurrencyId: Long,
    val currencyId: Int,
    val quantity: Long,
    val expirationDate: String,
    val ticketsPerPlayer: TicketLimit?,
    val unusedTicketsPerPlayer: TicketLimit?,
    val ticketsPerAllPlayers: TicketLimit?,

)
