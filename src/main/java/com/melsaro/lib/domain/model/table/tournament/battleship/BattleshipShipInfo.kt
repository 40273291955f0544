/*
 * Pairs a ship's size, defaulting to 0, with an optional board position.
 */
package com.melsaro.lib.domain.model.table.tournament.battleship

data class BattleshipShipInfo(
    val size: Int = 0,
    val position: BattleshipShipPosition? = null
)
