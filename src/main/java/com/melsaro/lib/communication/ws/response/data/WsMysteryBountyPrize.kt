/*
 * Parses one mystery bounty prize row from JSON, keeping count, percent and prize as nullable
 * strings.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.tournament.multiday.MysteryBountyPrize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsMysteryBountyPrize(
    @SerialName("Count") val count: String? = null,
    @SerialName("Percent") val percent: String? = null,
    @SerialName("Prize") val prize: String? = null,
) {
    /**
     * Copies the fields as they are, so missing keys stay null.
     */
    fun toDomain() = MysteryBountyPrize(
        count = count,
        percent = percent,
        prize = prize,
    )
}
