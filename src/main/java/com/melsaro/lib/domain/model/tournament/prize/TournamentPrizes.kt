package com.melsaro.lib.domain.model.tournament.prize

/**
 * Represents the Tournament prize object definition.
 *
 * Contains prize details like amount of chips, ticket rewards, external points or tickets.
 */
@ConsistentCopyVisibility
data class TournamentPrizes internal constructor(
    val position: Int = 0,
    val chips: PrizesChips? = null,
    val tickets: PrizesTickets? = null,
    val externalPoints: PrizesExternalPoints? = null,
    val externalTickets: PrizesExternalTickets? = null
)
