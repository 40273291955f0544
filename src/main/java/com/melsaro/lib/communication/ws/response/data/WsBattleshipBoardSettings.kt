package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipBoardSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default of 0 or null, so a payload that omits a key still decodes to that
 * default.
 */
@Serializable
data class WsBattleshipBoardSettings(
    @SerialName("Dimension") val dimension: Int = 0,
    @SerialName("OneBlockShipCount") val oneBlockShipCount: Int = 0,
    @SerialName("TwoBlockShipCount") val twoBlockShipCount: Int = 0,
    @SerialName("ThreeBlockShipCount") val threeBlockShipCount: Int = 0,
    @SerialName("WaterCount") val waterCount: Int = 0,
    @SerialName("RockCount") val rockCount: Int = 0,
    @SerialName("WaterValue") val waterValue: String? = null,
    @SerialName("OneBlockShipValue") val oneBlockShipValue: String? = null,
    @SerialName("TwoBlockShipValue") val twoBlockShipValue: String? = null,
    @SerialName("ThreeBlockShipValue") val threeBlockShipValue: String? = null,
) {
    /**
     * Arguments are passed by position, so a change in the order of these fields or of the domain
     * constructor's parameters would silently swap values of the same type.
     */
    fun toDomain() = BattleshipBoardSettings(
        dimension, oneBlockShipCount, twoBlockShipCount, threeBlockShipCount, waterCount,
        rockCount, waterValue, oneBlockShipValue, twoBlockShipValue, threeBlockShipValue,
    )
}
