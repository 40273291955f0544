/*
 * Orders ring tables for the lobby by a ladder of occupancy tiers, and stakes only break ties
 * inside a tier. If the server filter asks for it, access-limited tables with players come first.
 * After that come tables with exactly one free seat, then tables with two or more players, then
 * full tables, then tables with any player. Tables in the same tier compare by small blind in the
 * direction of sortType, and tables with no players fall back to a blind comparison set by both
 * sortType and the higher-stakes flag.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring

import com.melsaro.lib.domain.model.ring.RingDetails
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data.LobbyServerFiltersState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data.LobbyTablesSort

import java.util.Comparator

class RingDetailsComparator(
    private val lobbyServerFiltersState: LobbyServerFiltersState,
    private val sortType: LobbyTablesSort
) : Comparator<RingDetails> {
    override fun compare(first: RingDetails, second: RingDetails): Int {
        val aOneSeatLeft = first.maxPlayersOnTable - first.numberOfUsersPlaying == 1
        val bOneSeatLeft = second.maxPlayersOnTable - second.numberOfUsersPlaying == 1
        val aLowBlind = first.smallBlind < second.smallBlind
        val aHasPlayers = first.numberOfUsersPlaying > 0
        val bHasPlayers = second.numberOfUsersPlaying > 0

        val aFull = first.maxPlayersOnTable - first.numberOfUsersPlaying == 0
        val bFull = second.maxPlayersOnTable - second.numberOfUsersPlaying == 0
        val aAtLeastTwoPlayers = first.numberOfUsersPlaying > 1
        val bAtLeastTwoPlayers = second.numberOfUsersPlaying > 1

        // This step decides only when exactly one side is access-limited and that side has
        // players; otherwise the occupancy tiers below decide.
        if (lobbyServerFiltersState.tablesWithAccessLimitedOnTop) {
            if (first.ringSettings.isAccessLimited && second.ringSettings.isAccessLimited.not()) {
                if (aHasPlayers) {
                    return -1
                }
            } else if (second.ringSettings.isAccessLimited && first.ringSettings.isAccessLimited.not() && bHasPlayers) {
                return 1
            }
        }

        // low to high stakes or high to low stakes
        val stakes = when (sortType) {
            // HighToLow swaps the operands, so a table with blind 2 sorts before one with blind 1.
            LobbyTablesSort.HighToLow -> second.smallBlind.compareTo(first.smallBlind)
            LobbyTablesSort.LowToHigh -> first.smallBlind.compareTo(second.smallBlind)
        }

        // Example: a table with 6 seats and 5 playing has one seat left, so it returns -1 against
        // a table with 6 seats and 3 playing before stakes are checked.
        if (aOneSeatLeft && bOneSeatLeft) {
            //stakes
            return stakes
        } else if (aOneSeatLeft) {
            return -1
        } else if (bOneSeatLeft) {
            return 1
        }

        if (aAtLeastTwoPlayers && bAtLeastTwoPlayers) {
            //stakes
            return stakes
        } else if (aAtLeastTwoPlayers) {
            return -1
        } else if (bAtLeastTwoPlayers) {
            return 1
        }

        if (aFull && bFull) {
            //stakes
            return stakes
        } else if (aFull) {
            return -1
        } else if (bFull) {
            return 1
        }

        if (aHasPlayers && bHasPlayers) {
            //stakes
            return stakes
        } else if (aHasPlayers) {
            return -1
        } else if (bHasPlayers) {
            return 1
        }

        // Reached only when neither table has a player, so only the blinds are left to compare.
        if (first.smallBlind == second.smallBlind) {
            return 0
        }

        // Example: with blinds 1 and 2, LowToHigh and the flag off, aLowBlind is true, so the
        // first table returns -1 and goes first; either the flag or HighToLow reverses that.
        val sameSortOrderTablesWithHigherStakesOnTop = lobbyServerFiltersState.tablesWithHigherStakesOnTop || sortType == LobbyTablesSort.HighToLow

        val aFirst = if (sameSortOrderTablesWithHigherStakesOnTop) {
            aLowBlind.not()
        } else {
            aLowBlind
        }

        return if (aFirst) -1 else 1
    }
}
