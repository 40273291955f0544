/*
 * Edits the bonuses snapshot in a MutableStateFlow. One helper transforms tickets by id, and the
 * create helpers replace a whole list with domain objects converted from websocket data.
 */
package com.melsaro.lib.core.extensions

import com.melsaro.lib.communication.ws.response.data.WsGift
import com.melsaro.lib.communication.ws.response.data.WsRAFBonus
import com.melsaro.lib.communication.ws.response.data.WsTicket
import com.melsaro.lib.domain.model.BonusesSnapshot
import com.melsaro.lib.domain.model.bonuses.Ticket

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Replaces a specific ticket by id in the bonuses state with the transformed value.
 */
fun MutableStateFlow<BonusesSnapshot>.updateTicket(ticketId: Int, function: (Ticket) -> Ticket) {
    // Every ticket with this id is transformed. With no match, the tickets keep their values.
    this.update { snapshot ->
        val updated = snapshot.tickets.map { ticket -> if (ticket.id == ticketId) function(ticket) else ticket }.toMutableList()
        snapshot.copy(tickets = updated)
    }
}

/*
 * Ws Extensions
 */
fun MutableStateFlow<BonusesSnapshot>.createGifts(gifts: List<WsGift>) {
    // Replaces rather than merges, so an empty input clears the stored gifts. The RAF and ticket
    // variants below behave the same way.
    update { it.copy(gifts = gifts.map { gift -> gift.toDomain() }.toMutableList()) }
}

fun MutableStateFlow<BonusesSnapshot>.createRAFs(rafBonuses: List<WsRAFBonus>) {
    update { it.copy(rafs = rafBonuses.map { raf -> raf.toDomain() }.toMutableList()) }
}

fun MutableStateFlow<BonusesSnapshot>.createTickets(tickets: List<WsTicket>) {
    update { it.copy(tickets = tickets.map { ticket -> ticket.toDomain() }.toMutableList()) }
}
