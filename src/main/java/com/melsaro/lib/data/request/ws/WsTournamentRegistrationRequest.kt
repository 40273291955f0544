/*
 * Serializable websocket message that registers for a tournament with a partial buy-in amount,
 * tagged with the tournament-registration request type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsTournamentRegistrationRequest(
    @SerialName("IdTournement") val tournamentId: Int,
    val partialBuyInAmount: Long
) : MessageRequest(type = RequestType.TOURNAMENT_REGISTRATION.value) {
    /**
     * Fixed at 1, since no constructor parameter can set it.
     */
    @SerialName("Value2")
    val value2: Int = 1

    /**
     * Takes a copy of partialBuyInAmount at construction, so the same amount is also written under
     * the "Value" key.
     */
    @SerialName("Value")
    val value: Long = partialBuyInAmount
}
