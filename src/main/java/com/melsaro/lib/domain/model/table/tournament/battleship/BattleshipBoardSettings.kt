/*
 * Board setup: a dimension, counts of one-, two- and three-block ships, water and rocks, and
 * optional strings for water and each ship size.
 */
package com.melsaro.lib.domain.model.table.tournament.battleship

@ConsistentCopyVisibility
data class BattleshipBoardSettings internal constructor(
    val dimension: Int = 0,
    val oneBlockShipCount: Int = 0,
    val twoBlockShipCount: Int = 0,
    val threeBlockShipCount: Int = 0,
    val waterCount: Int = 0,
    val rockCount: Int = 0,
    val waterValue: String? = null,
    val oneBlockShipValue: String? = null,
    val twoBlockShipValue: String? = null,
    val threeBlockShipValue: String? = null
)
