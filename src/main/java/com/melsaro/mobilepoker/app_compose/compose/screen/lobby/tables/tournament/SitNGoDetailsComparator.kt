package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament

import com.melsaro.lib.domain.model.tournament.TournamentDetails

/**
 * Comparator for ordering SitNGo tournaments: partially filled tables first (more registered
 * players first), then full tables, then empty tables; ties are ordered by bigger seats.
 */
class SitNGoDetailsComparator : Comparator<TournamentDetails> {
    override fun compare(p0: TournamentDetails, p1: TournamentDetails): Int {
        // Free seats, e.g. 6 max with 4 registered gives 2.
        val p0Seats = p0.maxAmountOfPlayers - p0.numberOfPlayerRegistered
        val p1Seats = p1.maxAmountOfPlayers - p1.numberOfPlayerRegistered

        return when {
            p0.numberOfPlayerRegistered == 0 && p1.numberOfPlayerRegistered == 0 -> {
                // If both tables are empty, order them by bigger seats
                p1.maxAmountOfPlayers - p0.maxAmountOfPlayers
            }

            // A table with players always sorts before an empty one.
            p1.numberOfPlayerRegistered == 0 -> -1
            p0.numberOfPlayerRegistered == 0 -> 1

            p0Seats == 0 && p1Seats == 0 -> {
                // If both tables are full, order them by bigger seats
                p1.maxAmountOfPlayers - p0.maxAmountOfPlayers
            }

            // A partially filled table sorts before a full one.
            p1Seats == 0 -> -1
            p0Seats == 0 -> 1

            else -> {
                // If both tables have available seats, order them by bigger number of players
                val p1RegisteredCount = p1.numberOfPlayerRegistered - p0.numberOfPlayerRegistered
                // Same player count: the bigger table goes first, e.g. 3 of 9 before 3 of 6 (9 - 6
                // = 3, positive).
                if (p1RegisteredCount == 0) {
                    p1.maxAmountOfPlayers - p0.maxAmountOfPlayers
                } else {
                    p1RegisteredCount
                }
            }
        }
    }
}
