/*
 * Holds a ticket prize decoded with kotlinx.serialization and maps its name and amount onto the
 * domain PrizesTickets model.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.tournament.prize.PrizesTickets
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing Name decodes as null and a missing Amount as 0L.
 */
@Serializable
data class WsPrizesTickets(
    @SerialName("Name") val name: String? = null,
    @SerialName("Amount") val amount: Long = 0L
) {
    fun toDomain() = PrizesTickets(
        name = name,
        amount = amount,
    )
}
