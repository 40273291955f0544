/*
 * Carries gift data read from JSON keyed by capitalized names and converts it to the domain Gift.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.bonuses.Gift
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes, giving 0 or null.
 */
@Serializable
data class WsGift(
    @SerialName("Id") val id: Int = 0,
    @SerialName("Type") val type: Int = 0,
    @SerialName("Currency") val currency: Int = 0,
    @SerialName("AmountTotal") val amountTotal: Int = 0,
    @SerialName("PointsRequired") val pointsRequired: Int = 0,
    @SerialName("Progress") val progress: Int = 0,
    @SerialName("Data") val data: Int = 0,
    @SerialName("AmountRemaining") val amountRemaining: Int = 0,
    @SerialName("Expiration") val expiration: String? = null,
) {
    /**
     * Arguments are passed by position, so their order must match Gift's constructor; a null
     * expiration becomes an empty string.
     */
    fun toDomain() =
        Gift(
            id,
            type,
            currency,
            amountTotal,
            pointsRequired,
            progress,
            data,
            amountRemaining,
            expiration ?: "",
        )
}
