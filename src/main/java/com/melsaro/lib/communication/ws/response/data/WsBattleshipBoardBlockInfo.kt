/*
 * Decodes one battleship board block from a WebSocket JSON payload and maps it field by field to
 * the domain BattleshipBoardBlockInfo.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipBoardBlockInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let a payload missing any key still decode, with zero for numbers and null for strings.
 */
@Serializable
data class WsBattleshipBoardBlockInfo(
    @SerialName("BlockId") val blockId: Int = 0,
    @SerialName("Type") val type: Int = 0,
    @SerialName("Value") val value: String? = null,
    @SerialName("HitByIdPlayer") val hitByIdPlayer: Int = 0,
    @SerialName("HitByName") val hitByName: String? = null,
) {
    fun toDomain() = BattleshipBoardBlockInfo(
        blockId = blockId,
        type = type,
        value = value,
        hitByIdPlayer = hitByIdPlayer,
        hitByName = hitByName,
    )
}
