/*
 * Pairs a tournament id with its blind levels; an absent Blinds key decodes as null, not as an
 * empty list.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBlindInformation(

    @SerialName("Blinds")
    val blinds: List<WsBlind>? = null,

    @SerialName("IdTournament")
    val idTournament: Int = 0
)
