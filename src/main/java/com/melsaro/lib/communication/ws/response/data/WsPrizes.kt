package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.tournament.prize.TournamentPrizes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes as position 0 or a null prize kind rather
 * than failing.
 */
@Serializable
public data class WsPrizes(
    @SerialName("Position")
    public val position: Int = 0,
    @SerialName("Chips")
    public val chips: WsPrizesChips? = null,
    @SerialName("Tickets")
    public val tickets: WsPrizesTickets? = null,
    @SerialName("ExternalPoints")
    public val externalPoints: WsPrizesExternalPoints? = null,
    @SerialName("ExternalTickets")
    public val externalTickets: WsPrizesExternalTickets? = null
) {
    /**
     * Position is copied unchanged, and the safe calls keep each absent prize kind null in the
     * result instead of converting it.
     */
    public fun toDomain(): TournamentPrizes {
        return TournamentPrizes(
            position = this.position,
            chips = this.chips?.toDomain(),
            tickets = this.tickets?.toDomain(),
            externalPoints = this.externalPoints?.toDomain(),
            externalTickets = this.externalTickets?.toDomain()
        )
    }
}
