/*
 * Serializable payload of extra values decoded from the JSON keys named in each SerialName, mixing
 * a Long, an Int, two Booleans and an optional text description.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing any of these keys still decodes, yielding
 * zero, false or null.
 */
@Serializable
data class WsAdditionalInformationRing(
    @SerialName("Cap")
    val cap: Long = 0,
    @SerialName("MixedVariantRotateEvery")
    val isMixedVariantRotateEvery : Int = 0,
    @SerialName("PlayerAgeRating")
    val isPlayerAgeRating: Boolean = false,
    @SerialName("PlayerProfitabilityRating")
    val playerProfitabilityRating: Boolean = false,
    @SerialName("PlayerRatingDescription")
    val playerRatingDescription: String? = null
)
