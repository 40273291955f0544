/*
 * Immutable Snapshot of ring and tournament lists with their version counters, which can merge
 * their tables into one list.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.tournament.Tournament

data class SummarySnapshot internal constructor(
    val rings: List<Ring> = emptyList(),
    val tournaments: List<Tournament> = emptyList(),
    val ringVersion: Long = 0,
    val tournamentVersion: Long = 0
) : Snapshot {
    fun getAllOpenTables(): List<Table> {
        // Rings with a null table are skipped, and a tournament with null tables adds nothing; two
        // rings (one seated) plus a three-table tournament give four tables.
        return rings.mapNotNull { it.table } + tournaments.flatMap { it.tables ?: emptyList() }
    }
}
