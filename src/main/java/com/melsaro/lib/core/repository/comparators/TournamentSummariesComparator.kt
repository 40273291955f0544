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
        // Example: startIn 5 vs 10 gives -1, so 5 sorts first. Equal values give 1 in either
        // order; no pair ever yields 0.
        return if (tableSummariesCompare.startIn <= tableSummariesData.startIn) 1 else -1
    }
}
