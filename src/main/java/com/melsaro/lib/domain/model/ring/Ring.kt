/*
 * Pairs ring details with an optional table and exposes them through Summary. The companion builds
 * sample rings: one without a table, one with a table and altered details, and a function deriving
 * variants of the latter.
 */
package com.melsaro.lib.domain.model.ring

import com.melsaro.lib.domain.model.common.Summary
import com.melsaro.lib.domain.model.table.Table

/**
 * @property details - ring details
 * @property table - the table of the ring, if any
 */
data class Ring internal constructor(
    val details: RingDetails,
    val table: Table? = null
) : Summary {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it; every copy starts false.
     */
    private var isTournament = false

    override fun isTournament(): Boolean {
        return isTournament
    }

    companion object {
        val dummyRing = Ring(
            details = RingDetails.dummyRingDetails,
            table = null
        )

        val dummyRingWithTable = Ring(
            details = RingDetails.dummyRingDetails.copy(
                id = 2,
                name = "Ring with Table",
                description = "Ring with Table description",
                smallBlind = 3,
                maxPlayersOnTable = 3
            ),
            table = Table.dummyTable
        )

        /**
         * Example: dummyRingWithTable(t) keeps maxPlayersOnTable at 3 and only swaps the table to
         * t.
         */
        fun dummyRingWithTable(
            table: Table,
            maxPlayersOnTable: Int = dummyRingWithTable.details.maxPlayersOnTable
        ) = dummyRingWithTable.copy(
            details = dummyRingWithTable.details.copy(
                maxPlayersOnTable = maxPlayersOnTable
            ),
            table = table
        )
    }
}
