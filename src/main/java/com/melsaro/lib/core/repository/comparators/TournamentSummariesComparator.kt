package com.melsaro.lib.core.repository.comparators

import com.melsaro.lib.communication.ws.response.data.WsTournamentSummary

import java.util.Comparator

/**
 * Orders tournament summaries by startIn, smallest first.
 */
class TournamentSummariesComparator : Comparator<WsTournamentSummary> {
    override fun compare(
        tableSummariesData: WsTournamentSummary,
        tableSummariesCompare: WsTournamentSummary
    ): Int {
        // Example: startIn 5 vs 10 gives a negative value, so 5 sorts first. Equal values
        // yield 0.
        return tableSummariesData.startIn.compareTo(tableSummariesCompare.startIn)
    }
}
