/*
 * Decodes a message holding an optional tournament summary and an integer Type; absent keys become
 * null and 0.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsTournamentSummaryUpdated(
    @SerialName("Summary")
    val tournamentSummaries: WsTournamentSummary? = null,
    @SerialName("Type")
    val type: Int = 0
)
