package com.melsaro.lib.core.extensions

import com.melsaro.lib.domain.model.SummarySnapshot
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.Table
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

fun MutableStateFlow<SummarySnapshot>.upsertRing(
    ring: Ring
) = update { current ->
    val rings = current.rings
    // Only the first ring with this details.id is replaced, in place, so list order is kept.
    val idx = rings.indexOfFirst { it.details.id == ring.details.id }

    val newRings = if (idx == -1) {
        // Add new ring
        rings + ring
    } else {
        // Update existing ring
        rings.toMutableList().also { it[idx] = ring }
    }

    // ringVersion changes on every upsert, so collectors get a new value even when the ring is equal.
    current.copy(
        rings = newRings,
        ringVersion = System.nanoTime()
    )
}

fun MutableStateFlow<SummarySnapshot>.upsertRing(rings: List<Ring>) {
    // Empty input skips the update entirely, leaving ringVersion untouched.
    if (rings.isEmpty()) return

    update { current ->
        val merged = current.rings.associateBy { it.details.id }.toMutableMap()

        rings.forEach { ring ->
            // A summary list carries no tables, so a ring keeps the table opened on it.
            merged[ring.details.id] = ring.copy(table = ring.table ?: merged[ring.details.id]?.table)
        }

        current.copy(
            rings = merged.values.toList(),
            ringVersion = System.nanoTime()
        )
    }
}

fun MutableStateFlow<SummarySnapshot>.updateRing(
    ringId: Int,
    transform: (Ring) -> Ring
) = update { current ->
    val idx = current.rings.indexOfFirst { it.details.id == ringId }
    // An unknown id returns current itself, so nothing is emitted and ringVersion stays.
    if (idx == -1) return@update current

    val updated = current.rings.toMutableList().apply {
        this[idx] = transform(this[idx])
    }

    current.copy(
        rings = updated,
        ringVersion = System.nanoTime()
    )
}

fun MutableStateFlow<SummarySnapshot>.updateRingTable(
    tableId: Int,
    transform: (Table) -> Table
) = update { current ->
    val idx = current.rings.indexOfFirst {
        it.details.id == tableId
    }
    if (idx == -1) return@update current

    val ring = current.rings[idx]
    // A ring with no table is left untouched.
    val table = ring.table ?: return@update current

    val newRing = ring.copy(
        table = transform(table)
    )

    val newRings = current.rings.toMutableList().apply {
        this[idx] = newRing
    }

    current.copy(rings = newRings)
}
