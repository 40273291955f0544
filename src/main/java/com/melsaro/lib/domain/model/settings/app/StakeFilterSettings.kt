/*
 * Holds low, medium and high stake values, plain and tournament, for one currency id.
 */
package com.melsaro.lib.domain.model.settings.app

data class StakeFilterSettings internal constructor(
    val currencyId: Int = 0,
    val low: Long = 0L,
    val medium: Long = 0L,
    val high: Long = 0L,
    val lowTournament: Long = 0L,
    val medTournament: Long = 0L,
    val highTournament: Long = 0L
) {
}
