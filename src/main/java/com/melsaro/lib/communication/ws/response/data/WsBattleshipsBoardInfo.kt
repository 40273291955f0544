/*
 * Decodes tournament board info whose settings and board state are each optional, then converts it
 * to the domain board info.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipsBoardInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBattleshipsBoardInfo(
    @SerialName("IdTournament") val idTournament: Int = 0,
    @SerialName("Settings") val settings: WsBattleshipBoardSettings? = null,
    @SerialName("BoardState") val boardState: WsBattleshipBoardState? = null
) {
    /**
     * Nested parts convert only when present; absent ones stay null.
     */
    fun toDomain(): BattleshipsBoardInfo = BattleshipsBoardInfo(
        settings = settings?.toDomain(),
        boardState = boardState?.toDomain()
    )
}
