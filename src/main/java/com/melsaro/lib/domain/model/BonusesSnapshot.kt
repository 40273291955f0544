/*
 * Immutable gift, RAF and ticket lists, each empty by default; copy() stays internal to this
 * module.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.domain.model.bonuses.Gift
import com.melsaro.lib.domain.model.bonuses.RAF
import com.melsaro.lib.domain.model.bonuses.Ticket

@ConsistentCopyVisibility
data class BonusesSnapshot internal constructor(
    val gifts: List<Gift> = emptyList(),
    val rafs: List<RAF> = emptyList(),
    val tickets: List<Ticket> = emptyList(),
) {
    /**
     * Returns a new list with the transform applied to each ticket, in order; this snapshot's
     * tickets stay unchanged.
     */
    private fun updateTickets(updateTickets: (Ticket) -> Ticket): List<Ticket> = tickets.map(updateTickets).toList()

}
