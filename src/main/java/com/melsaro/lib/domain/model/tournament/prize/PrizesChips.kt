package com.melsaro.lib.domain.model.tournament.prize

/**
 * Represents the chips awarded as a prize in a tournament.
 *
 * Holds both the numeric amount and the percentage value for the prize.
 */
@ConsistentCopyVisibility
data class PrizesChips internal constructor(
    val percentage: Int = 0,
    val amount: Long = 0L
)
