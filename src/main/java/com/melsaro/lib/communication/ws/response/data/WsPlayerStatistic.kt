/*
 * Decodes one player's hand statistics from a websocket payload and copies them into the domain
 * PlayerStatistic.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.statistics.PlayerStatistic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys fall back to these defaults, so counters read as zero instead of failing
 * decoding.
 */
@Serializable
data class WsPlayerStatistic(
    @SerialName("Player") val playerName: String? = null,
    @SerialName("PlayerId") val playerId: Int = 0,
    @SerialName("NbHandsPlayed") val nbHandsPlayed: Int = 0,
    @SerialName("NbHandsWon") val nbHandsWon: Int = 0,
    @SerialName("TotalBet") val totalBet: Long = 0,
    @SerialName("TotalWon") val totalWon: Long = 0,
) {
    /**
     * Only the name is adjusted: null becomes an empty string.
     */
    fun toDomain() = PlayerStatistic(
        playerName = playerName.orEmpty(),
        playerId = playerId,
        nbHandsPlayed = nbHandsPlayed,
        nbHandsWon = nbHandsWon,
        totalBet = totalBet,
        totalWon = totalWon,
    )
}
