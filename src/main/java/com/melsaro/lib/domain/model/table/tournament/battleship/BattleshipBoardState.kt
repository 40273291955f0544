/*
 * Holds a board as rows of cells plus its sunken ships, with equals and hashCode written by hand
 * so the grid compares by content.
 */
package com.melsaro.lib.domain.model.table.tournament.battleship

@ConsistentCopyVisibility
data class BattleshipBoardState internal constructor(
    val battleshipBoardBlockInfoArray: Array<Array<BattleshipBoardBlockInfo>>? = null,
    val sunkenShips: List<BattleshipShipInfo>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as BattleshipBoardState

        // contentDeepEquals compares every row cell by cell and treats two null grids as equal;
        // generated equals would compare array references.
        if (!battleshipBoardBlockInfoArray.contentDeepEquals(other.battleshipBoardBlockInfoArray)) return false
        if (sunkenShips != other.sunkenShips) return false

        return true
    }

    override fun hashCode(): Int {
        // A null grid hashes to 0, matching equals treating two null grids alike.
        var result = battleshipBoardBlockInfoArray?.contentDeepHashCode() ?: 0
        result = 31 * result + (sunkenShips?.hashCode() ?: 0)
        return result
    }
}
