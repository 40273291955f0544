package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament

import com.melsaro.lib.domain.model.tournament.TournamentDetails

/**
 * Comparator for ordering SitNGo tournaments: partially filled tables first (more registered
 * players first), then full tables, then empty tables; ties are ordered by bigger seats.
 */
class SitNGoDetailsComparator : Comparator<TournamentDetails> {
    override fun compare(first: TournamentDetails, second: TournamentDetails): Int {
        // Free seats, e.g. 6 max with 4 registered gives 2.
        val firstFreeSeats = first.maxAmountOfPlayers - first.numberOfPlayerRegistered
        val secondFreeSeats = second.maxAmountOfPlayers - second.numberOfPlayerRegistered

        return when {
            first.numberOfPlayerRegistered == 0 && second.numberOfPlayerRegistered == 0 -> {
                // If both tables are empty, order them by bigger seats
                second.maxAmountOfPlayers - first.maxAmountOfPlayers
            }

            // A table with players always sorts before an empty one.
            second.numberOfPlayerRegistered == 0 -> -1
            first.numberOfPlayerRegistered == 0 -> 1

            firstFreeSeats == 0 && secondFreeSeats == 0 -> {
                // If both tables are full, order them by bigger seats
                second.maxAmountOfPlayers - first.maxAmountOfPlayers
            }

            // A partially filled table sorts before a full one.
            secondFreeSeats == 0 -> -1
            firstFreeSeats == 0 -> 1

            else -> {
                // If both tables have available seats, order them by bigger number of players
                val registeredDifference = second.numberOfPlayerRegistered - first.numberOfPlayerRegistered
                // Same player count: the bigger table goes first, e.g. 3 of 9 before 3 of 6 (9 - 6
                // = 3, positive).
                if (registeredDifference == 0) {
                    second.maxAmountOfPlayers - first.maxAmountOfPlayers
                } else {
                    registeredDifference
                }
            }
        }
    }
}
