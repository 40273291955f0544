/*
 * Carries banner fields decoded by kotlinx.serialization from capitalized JSON keys.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing IdTournament decodes to 0 and missing text keys to null.
 */
@Serializable
data class WsBanner(
    @SerialName("Position") val position: String? = null,
    @SerialName("Action") val action: String? = null,
    @SerialName("Url") val url: String? = null,
    @SerialName("Img") val img: String? = null,
    @SerialName("IdTournament") val tournamentId: Int = 0,
)
