/*
 * One board cell; with no arguments every number is zero and every string null.
 */
package com.melsaro.lib.domain.model.table.tournament.battleship

@ConsistentCopyVisibility
data class BattleshipBoardBlockInfo internal constructor(
    val blockId: Int = 0,
    val type: Int = 0,
    val value: String? = null,
    val hitByIdPlayer: Int = 0,
    val hitByName: String? = null
)
