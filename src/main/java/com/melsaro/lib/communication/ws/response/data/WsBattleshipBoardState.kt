/*
 * Carries a board snapshot that kotlinx.serialization reads from the keys Board and SunkenShips,
 * and converts it to the domain BattleshipBoardState. Equality and hashing are written by hand so
 * that the nested grid compares by content and not by array identity.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipBoardBlockInfo
import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipBoardState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBattleshipBoardState(
    @SerialName("Board")
    val battleshipBoardBlockInfoArray: Array<Array<WsBattleshipBoardBlockInfo?>>? = null,
    @SerialName("SunkenShips")
    val sunkenShips: List<WsBattleshipShipInfo>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WsBattleshipBoardState

        // Two missing boards are equal, but a missing board and a present board are not; cells
        // compare through their own equals.
        if (!battleshipBoardBlockInfoArray.contentDeepEquals(other.battleshipBoardBlockInfoArray)) return false
        if (sunkenShips != other.sunkenShips) return false

        return true
    }

    override fun hashCode(): Int {
        // A deep hash keeps hashCode consistent with the content equality; a missing board adds 0.
        var result = battleshipBoardBlockInfoArray?.contentDeepHashCode() ?: 0
        result = 31 * result + (sunkenShips?.hashCode() ?: 0)
        return result
    }

    /**
     * A missing board stays null and a null cell becomes an empty block; missing sunken ships
     * become an empty list.
     */
    fun toDomain() = BattleshipBoardState(
        battleshipBoardBlockInfoArray = battleshipBoardBlockInfoArray
            ?.map {
                // Each row is mapped on its own, so the grid keeps the shape it was received in.
                it.map { info ->
                    info?.toDomain() ?: BattleshipBoardBlockInfo()
                }.toTypedArray()
            }
            ?.toTypedArray(),
        sunkenShips = sunkenShips?.map { it.toDomain() } ?: emptyList(),
    )
}
