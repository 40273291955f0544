/*
 * Decodes a ship placement keyed by capitalized names and copies it field by field into the domain
 * ship position.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipShipPosition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBattleshipShipPosition(
    @SerialName("Id") val id: Int = 0,
    @SerialName("Row") val row: Int = 0,
    @SerialName("Column") val column: Int = 0,
    @SerialName("Orientation") val orientation: Int = 0,
    @SerialName("BlockIds") val blockIds: List<Int>? = null
) {
    /**
     * A missing or null BlockIds becomes an empty list, so the domain value always holds a list.
     */
    fun toDomain(): BattleshipShipPosition = BattleshipShipPosition(
        id = id,
        row = row,
        column = column,
        orientation = orientation,
        blockIds = blockIds ?: emptyList()
    )
}
