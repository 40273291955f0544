/*
 * Defines a serializable message request carrying a tournament id under the key "IdTournement",
 * tagged with the TOURNAMENT_REGISTRATION type value.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsTournamentUnregistrationRequest(
    @SerialName("IdTournement")
    val tournamentId: Int
) : MessageRequest(type = RequestType.TOURNAMENT_REGISTRATION.value) {
    /**
     * Both setters are private and nothing in the class assigns them, so an instance built in code
     * keeps 0 and 0L.
     */
    @SerialName("Value2")
    var value2: Int=0
        private set
    @SerialName("Value")
    var value: Long=0
        private set
}
