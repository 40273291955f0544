package com.melsaro.lib.domain.model.tournament.prize

/**
 * Represents external points awarded as a prize in a tournament.
 */
@ConsistentCopyVisibility
data class PrizesExternalPoints internal constructor(
    val numberOfPoints: Int = 0
)
