/*
 * Reads and writes the tournament list held in a summary snapshot state flow. Each write goes
 * through update, which may rerun its lambda when another writer races, so transforms should have
 * no side effects. Writes build new lists and copy the snapshot rather than mutating it, and most
 * of them stamp tournamentVersion with System.nanoTime.
 */
package com.melsaro.lib.core.extensions

import com.melsaro.lib.domain.model.SummarySnapshot
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.tournament.Tournament
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal fun MutableStateFlow<SummarySnapshot>.tournamentTableExists(tableId: Int): Boolean {
    // Tournaments with null tables count as no match, since null == true is false.
    return value.tournaments.any { it.tables?.any { it.id == tableId } == true }
}

internal fun MutableStateFlow<SummarySnapshot>.findTournamentSummary(tournamentId: Int): Tournament? {
    return value.tournaments.firstOrNull { it.details.id == tournamentId }
}

internal fun MutableStateFlow<SummarySnapshot>.upsertTournament(tournament: Tournament) {
    update { snapshot ->
        val current = snapshot.tournaments
        val idx = current.indexOfFirst { it.details.id == tournament.details.id }
        // An unknown id is appended at the end, while a known one is replaced in place, so list
        // order is kept.
        val updated = if (idx == -1) {
            current + tournament
        } else {
            current.toMutableList().also { it[idx] = tournament }
        }
        // The fresh nanoTime stamp makes the copy differ from the old snapshot even when the lists
        // compare equal, so collectors still get an emission.
        snapshot.copy(tournaments = updated, tournamentVersion = System.nanoTime())
    }
}

internal fun MutableStateFlow<SummarySnapshot>.upsertTournament(tournaments: List<Tournament>) {
    // An empty input leaves the snapshot and tournamentVersion untouched, so nothing is emitted.
    if (tournaments.isEmpty()) return
    update { snapshot ->
        val currentMap: MutableMap<Int, Tournament> =
            snapshot.tournaments.associateBy { it.details.id }.toMutableMap()
        for (t in tournaments) {
            // A summary carries no tables, play-again offer nor next blinds (the live lobby's): those the account has stay.
            val current = currentMap[t.details.id]
            currentMap[t.details.id] = t.copy(
                details = t.details.copy(playAgainTournament = current?.details?.playAgainTournament,
                    nextBlind = current?.details?.nextBlind ?: 0, nextAnte = current?.details?.nextAnte ?: 0),
                tables = t.tables ?: current?.tables,
            )
        }
        snapshot.copy(tournaments = currentMap.values.toList(), tournamentVersion = System.nanoTime())
    }
}

internal fun MutableStateFlow<SummarySnapshot>.updateTournament(
    tournamentId: Int,
    transform: (Tournament) -> Tournament,
) {
    update { snapshot ->
        val current = snapshot.tournaments
        val idx = current.indexOfFirst { it.details.id == tournamentId }
        // For an unknown id the same snapshot is returned, so the flow doesn't emit and transform
        // isn't called.
        if (idx == -1) return@update snapshot
        val updated = current.toMutableList().also { it[idx] = transform(it[idx]) }
        snapshot.copy(tournaments = updated, tournamentVersion = System.nanoTime())
    }
}

internal fun MutableStateFlow<SummarySnapshot>.updateTournamentTable(
    tournamentId: Int,
    tableId: Int,
    transform: (Table) -> Table,
) {
    update { snapshot ->
        val currentList = snapshot.tournaments
        val tournamentIndex = currentList.indexOfFirst { it.details.id == tournamentId }
        if (tournamentIndex < 0) return@update snapshot

        val tournament = currentList[tournamentIndex]
        // A missing tournament, a null table list or a missing table each leave the snapshot
        // untouched.
        val tables = tournament.tables ?: return@update snapshot
        val tableIndex = tables.indexOfFirst { it.id == tableId }
        if (tableIndex < 0) return@update snapshot

        val updatedTables = tables.toMutableList().also { it[tableIndex] = transform(it[tableIndex]) }
        val updatedTournament = tournament.copy(tables = updatedTables)
        val updatedList = currentList.toMutableList().also { it[tournamentIndex] = updatedTournament }
        snapshot.copy(tournaments = updatedList)
    }
}
