/*
 * Holds a battleship game's three optional parts, each null by default when absent.
 */
package com.melsaro.lib.domain.model.table.tournament.battleship

data class BattleshipGame(
    val battleshipAskToHit: BattleshipAskToHit? = null,
    val battleshipAutoHit: BattleshipAutoHit? = null,
    val battleshipsBoardInfo: BattleshipsBoardInfo? = null
)
