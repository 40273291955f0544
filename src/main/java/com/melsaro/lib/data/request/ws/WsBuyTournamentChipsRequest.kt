/*
 * Serializable websocket message that asks for tournament chips at one table and is tagged with
 * the BUY_CHIPS request type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBuyTournamentChipsRequest(
    @SerialName("IdTournament")
    val tournamentId: Int,
    @SerialName("IdTable")
    val tableId: Int,
    val tournamentRebuyType: TournamentRebuyType,
) : MessageRequest(RequestType.BUY_CHIPS.value) {
    /**
     * Set from tournamentRebuyType's value when the object is built; it is not a constructor
     * parameter, so callers cannot set it apart from the rebuy type.
     */
    @SerialName("Value2")
    val rebuy: Long = tournamentRebuyType.value
}
