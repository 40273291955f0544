/*
 * Holds a table's per-player HUD statistics as received over the websocket and converts them into
 * domain PlayerHudStatistic objects, copying each value across unchanged.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.statistics.PlayerHudStatistic
import kotlinx.serialization.Serializable

@Serializable
data class WsTableHudStatistic(
    val tableId: Int = 0,
    val hudStatsPerPlayers: List<WsHudStatsPerPlayer>? = null
) {
    /**
     * A null hudStatsPerPlayers yields an empty mutable list rather than null; tableId is not
     * carried into the results.
     */
    fun toDomain(): MutableList<PlayerHudStatistic> {
        return hudStatsPerPlayers?.map {
            // A null theme name becomes an empty string; every other field passes through as
            // received.
            PlayerHudStatistic(
                playerId = it.playerId,
                hudThemeId = it.hudThemeId,
                hudThemeName = it.hudThemeName ?: "",
                vpipPercentage = it.vpipPercentage,
                prfPercentage = it.prfPercentage,
                threeBetPercentage = it.threeBetPercentage,
                foldThreeBetPercentage = it.foldThreeBetPercentage,
                fourBetPercentage = it.fourBetPercentage,
                stealPercentage = it.stealPercentage,
                checkRaisePercentage = it.checkRaisePercentage,
                cBetPercentage = it.cBetPercentage,
                foldToCBetPercentage = it.foldToCBetPercentage,
                wsdPercentage = it.wsdPercentage,
                wtsdPercentage = it.wtsdPercentage,
                totalHands = it.totalHands
            )
        }.orEmpty().toMutableList()
    }
}
