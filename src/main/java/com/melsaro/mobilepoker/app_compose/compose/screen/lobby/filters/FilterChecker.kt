/*
 * Filters and sorts lobby ring tables and tournaments against the user's UI filter state. Each
 * public extension keeps only entries whose details match the requested table type and pass the
 * shared general checks: currency, limit, speed, variant, privacy, stake band and name search. The
 * survivors are then sorted by a details comparator. Ring tables must first pass empty and full
 * seat checks, and tournaments with Hidden status are dropped before any other check. The stake
 * check needs a stake setting for the table's currency from the server filter state.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters

import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.common.Details
import com.melsaro.lib.domain.model.table.common.Settings
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableStake
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.lib.domain.model.tournament.TournamentStatus
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data.LobbyUiFiltersState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.RingDetailsComparator
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament.SitNGoDetailsComparator
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament.TournamentDetailsComparator

import java.util.Locale

/**
 * Sort order depends on both the server filter state and the chosen sortType, which are passed
 * into the comparator that orders ring details.
 */
fun List<Ring>.filterRing(
    filters: LobbyUiFiltersState,
    type: TableType
): List<Ring> = filter { ring ->
    isRingCompliant(ring, filters, type)
}.sortedWith(compareBy(RingDetailsComparator(filters.lobbyServerFiltersState, filters.sortType)) { ring -> ring.details })

/**
 * Hidden tournaments are removed before the compliance checks run. Ordering uses the tournament
 * comparator only for TableType.Tournament, and the sit-and-go comparator for every other type.
 */
fun List<Tournament>.filterTournament(
    filters: LobbyUiFiltersState,
    type: TableType
): List<Tournament> = filter { tournament ->
    tournament.details.status != TournamentStatus.Hidden && isTournamentCompliant(tournament, filters, type)
}.sortedWith(
    compareBy(
        if (type == TableType.Tournament) TournamentDetailsComparator()
        else SitNGoDetailsComparator()
    ) { tournament ->
        tournament.details
    }
)

private fun isRingCompliant(
    ring: Ring,
    filters: LobbyUiFiltersState,
    type: TableType
): Boolean {
    if (ring.details.type != type) return false

    // A missing table or player list counts as zero seated players, so such a ring is hidden as
    // empty.
    if (filters.hideEmptyTables && (ring.table?.players?.size ?: 0) == 0) {
        return false
    }
    // A table counts as full only when the seated count equals maxPlayersOnTable exactly.
    if (filters.hideFullTables && (ring.table?.players?.size ?: 0) == ring.details.maxPlayersOnTable) {
        return false
    }

    // Passing false makes the stake check use the ring thresholds and filters.ringStakes.
    return generalFiltersNotCompliant(ring.details, ring.details.ringSettings, filters, false)
}

private fun isTournamentCompliant(
    tournament: Tournament,
    filters: LobbyUiFiltersState,
    type: TableType
): Boolean {
    if (tournament.details.type != type) return false
    // Passing true makes the stake check use the tournament thresholds and
    // filters.tournamentStakes.
    return generalFiltersNotCompliant(tournament.details, tournament.details.settings, filters, true)
}

private fun isCompliantToStakes(filters: LobbyUiFiltersState, details: Details, isTournament: Boolean): Boolean {
    // Uses the first stake setting whose currencyId matches the table currency. If none matches,
    // the table fails the filter instead of passing.
    filters.lobbyServerFiltersState.stakeFilterSetting.firstOrNull { it.currencyId == details.currency.id }?.let { stakeSettings ->
        return isRespectingStakes(
            smallBlind = details.smallBlind,
            filterStake = if (isTournament) filters.tournamentStakes else filters.ringStakes,
            low = if (isTournament) stakeSettings.lowTournament else stakeSettings.low,
            med = if (isTournament) stakeSettings.medTournament else stakeSettings.medium,
            high = if (isTournament) stakeSettings.highTournament else stakeSettings.high
        )
    } ?: return false
}

// Returns true when the table passes all general filters.
private fun generalFiltersNotCompliant(
    details: Details,
    settings: Settings,
    filters: LobbyUiFiltersState,
    isTournament: Boolean
): Boolean {
    if (details.currency.id != filters.selectedCurrency) return false
    // TableLimit.Any turns this check off; otherwise the filter limit must be the same instance as
    // the table's limit.
    if (filters.limit !== TableLimit.Any && filters.limit !== details.limit) return false
    if (!filters.speed.isAny && filters.speed !== details.gameSpeed) return false
    if (!filters.variant.isAny() && filters.variant !== details.variant) return false
    // A table whose password state differs from showPrivate is rejected only when
    // showPrivateTablesInMainLobby is off. With that flag on, privacy never excludes a table.
    if (filters.showPrivate != settings.hasPassword && !filters.lobbyServerFiltersState.showPrivateTablesInMainLobby) return false
    if (!isCompliantToStakes(filters, details, isTournament)) return false

    return isTableNameSimilar(details.name, filters.searchedTableName)
}

private fun isTableNameSimilar(ringName: String, searchedTableName: String?): Boolean {
    // A null or empty search matches everything, and so does a table with an empty name, whatever
    // the search.
    if (searchedTableName.isNullOrEmpty()) return true
    if (ringName.isEmpty()) return true

    // Matching is a case-insensitive substring test in the default locale, so a search for "hold"
    // matches "Friday Holdem".
    val ringNameLowercase = ringName.lowercase(Locale.getDefault())
    val searchedNameLowercase = searchedTableName.lowercase(Locale.getDefault())

    return ringNameLowercase.contains(searchedNameLowercase)
}

private fun isRespectingStakes(smallBlind: Long, filterStake: List<TableStake>, low: Long, med: Long, high: Long): Boolean {
    // When no stakes are selected, every blind passes.
    if (filterStake.isEmpty()) return true
    // The table passes if its small blind falls in any selected band, and the bands are half-open.
    // With low=10, med=50 and high=200, a blind of 9 is Micro, 50 is Medium and 200 is High.
    return filterStake.any {
        when (it) {
            TableStake.Micro -> smallBlind < low
            TableStake.Low -> smallBlind in low until med
            TableStake.Medium -> smallBlind in med until high
            TableStake.High -> smallBlind >= high
            TableStake.Any -> true
        }
    }
}
