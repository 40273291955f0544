/*
 * Pairs optional board settings with optional board state, both null by default.
 */
package com.melsaro.lib.domain.model.table.tournament.battleship

data class BattleshipsBoardInfo(
    val settings: BattleshipBoardSettings? = null,
    val boardState: BattleshipBoardState? = null
)
