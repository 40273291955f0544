/*
 * Carries one ship that kotlinx.serialization reads and converts it to the domain
 * BattleshipShipInfo. A missing key gives size 0 and a null position, and the position stays null
 * after conversion.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipShipInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBattleshipShipInfo(
    @SerialName("Size")
    val size: Int = 0,
    @SerialName("Position")
    val position: WsBattleshipShipPosition? = null,
) {
    fun toDomain(): BattleshipShipInfo {
        return BattleshipShipInfo(
            size = size,
            position = position?.toDomain()
        )
    }
}
