/*
 * Holds one currency's low, medium and high stake amounts, for regular and tournament play,
 * decoded from capitalized JSON keys.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to 0, so a key missing from the input decodes as zero instead of failing.
 */
@Serializable
data class WsCurrencyStakesInfo(
    @SerialName("Currency")
    val currencyId: Int = 0,
    @SerialName("Low")
    val low: Long = 0,
    @SerialName("Med")
    val medium: Long = 0,
    @SerialName("High")
    val high: Long = 0,
    @SerialName("LowTournament")
    val lowTournament: Long = 0,
    @SerialName("MedTournament")
    val medTournament: Long = 0,
    @SerialName("HighTournament")
    val highTournament: Long = 0
)
