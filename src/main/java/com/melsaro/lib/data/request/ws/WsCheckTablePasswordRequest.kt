/*
 * Builds the private-table password check message, placing one caller-supplied id into one of two
 * serialized id fields according to the tournament flag.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsCheckTablePasswordRequest constructor(
    @SerialName("Str1")
    val password: String,
    val tableId: Int,
    val isTournament: Boolean
) : MessageRequest(RequestType.PRIVATE_TABLE_PASSWORD.value) {

    @SerialName("IdTournament")
    var tournamentId: Int
        private set

    @SerialName("IdTable")
    var idTable: Int
        private set

    /**
     * Exactly one id field is nonzero: tableId 42 with isTournament true sends IdTournament 42 and
     * IdTable 0.
     */
    init {
        if (isTournament) {
            this.tournamentId = tableId
            this.idTable = 0
        } else {
            this.tournamentId = 0
            this.idTable = tableId
        }
    }
}
