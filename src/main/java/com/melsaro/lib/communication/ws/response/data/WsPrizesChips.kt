/*
 * Carries a chip prize's percentage and amount from the response into the domain PrizesChips,
 * field for field.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.tournament.prize.PrizesChips
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are optional: a missing Percentage or Amount decodes as 0.
 */
@Serializable
public data class WsPrizesChips(
    @SerialName("Percentage")
    public val percentage: Int = 0,
    @SerialName("Amount")
    public val amount: Long = 0
) {
    public fun toDomain(): PrizesChips {
        return PrizesChips(
            percentage = this.percentage,
            amount = this.amount
        )
    }
}
