package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament

import com.melsaro.lib.domain.model.tournament.TournamentDetails

/**
 * Comparator for ordering tournaments by start date in ascending order.
 * Earlier starting tournaments appear first in the sorted list.
 */
class TournamentDetailsComparator : Comparator<TournamentDetails> {
    /**
     * Compares the Long start times directly, so no Long-to-Int narrowing is needed.
     */
    override fun compare(
        first: TournamentDetails,
        second: TournamentDetails,
    ) = first.dateStartingInMillis.compareTo(second.dateStartingInMillis)
}
