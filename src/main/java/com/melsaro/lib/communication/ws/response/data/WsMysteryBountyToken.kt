/*
 * Deserializes a response payload whose BountyToken and EarnedTokens keys default to zero when
 * absent, then copies both counts unchanged into the domain MysteryBountyToken.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.common.player.MysteryBountyToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsMysteryBountyToken(

    @SerialName("BountyToken")
    val bountyToken: Int = 0,

    @SerialName("EarnedTokens")
    val earnedTokensCount: Int = 0,
) {
    /**
     * Copies each field straight across, so zero or negative counts reach the domain model as
     * received.
     */
    fun toDomain(): MysteryBountyToken =
        MysteryBountyToken(
            bountyToken = bountyToken,
            earnedTokensCount = earnedTokensCount,
        )
}
