/*
 * Routes table and player edits inside a SummarySnapshot flow, where a table sits either on a ring
 * or within a tournament. Each updater builds a Table transform, finds the owning summary from the
 * current value, and hands the transform to updateTournamentTable or updateRingTable; a table with
 * no owner is left unchanged.
 */
package com.melsaro.lib.core.extensions

import com.melsaro.lib.domain.model.SummarySnapshot
import com.melsaro.lib.domain.model.common.Summary
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.tournament.Tournament
import kotlinx.coroutines.flow.MutableStateFlow

fun createTableData(id: Int, name: String): Table =
    Table(
        id = id,
        name = name
    )

fun MutableStateFlow<SummarySnapshot>.updatePlayers(
    tableId: Int,
    block: (Player) -> Player
) {

    // block is applied to every player at the table, keeping their order.
    val tableUpdater: (Table) -> Table = {
        it.copy(
            players = it.players
                .map(block)
                .toMutableList()
        )
    }

    val summary = value.findSummaryForTable(tableId) ?: return

    if (summary.isTournament()) {
        updateTournamentTable(
            (summary as Tournament).details.id,
            tableId,
            tableUpdater
        )
    } else {
        // updateRingTable finds the ring by its details.id, so this path changes the table only
        // when that id equals tableId.
        updateRingTable(tableId, tableUpdater)
    }
}

fun MutableStateFlow<SummarySnapshot>.updatePlayer(
    playerId: Int,
    tableId: Int,
    block: (Player) -> Player
) {

    // Only players whose id equals playerId go through block; the others are kept as they are.
    fun updatePlayer(players: List<Player>): List<Player> =
        players.map {
            if (it.id == playerId) block(it)
            else it
        }

    val tableUpdater: (Table) -> Table = {
        it.copy(
            players = updatePlayer(it.players).toMutableList()
        )
    }

    val summary = value.findSummaryForTable(tableId) ?: return

    if (summary.isTournament()) {
        updateTournamentTable(
            (summary as Tournament).details.id,
            tableId,
            tableUpdater
        )
    } else {
        updateRingTable(tableId, tableUpdater)
    }
}

fun MutableStateFlow<SummarySnapshot>.updateTable(
    tableId: Int,
    block: (Table) -> Table
) {
    val summary = value.findSummaryForTable(tableId) ?: return

    if (summary.isTournament()) {
        updateTournamentTable(
            (summary as Tournament).details.id,
            tableId,
            block
        )
    } else {
        updateRingTable(tableId, block)
    }
}

fun MutableStateFlow<SummarySnapshot>.tableExists(tableId: Int): Boolean =
    value.findAnyTable(tableId) != null

/**
 * Rings are searched before tournaments, so if both hold the id, the ring is returned.
 */
fun SummarySnapshot.findSummaryForTable(tableId: Int): Summary? {
    rings.firstOrNull {
        it.table?.id == tableId
    }?.let { return it }

    tournaments.firstOrNull {
        it.tables?.any { table -> table.id == tableId } == true
    }?.let { return it }

    return null
}

/**
 * Returns the table itself rather than its owner, using the same ring-first order.
 */
fun SummarySnapshot.findAnyTable(tableId: Int): Table? {
    rings.firstOrNull {
        it.table?.id == tableId
    }?.table?.let { return it }

    return tournaments
        .flatMap { it.tables ?: emptyList() }
        .firstOrNull { it.id == tableId }
}
