/*
 * Places a ship by id, row, column and orientation, all defaulting to 0, with optional block ids.
 */
package com.melsaro.lib.domain.model.table.tournament.battleship

data class BattleshipShipPosition(
    val id: Int = 0,
    val row: Int = 0,
    val column: Int = 0,
    val orientation: Int = 0,
    val blockIds: List<Int>? = null
)
