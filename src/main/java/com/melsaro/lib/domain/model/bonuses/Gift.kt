/*
 * Immutable gift record of amounts, points required, progress and an expiration held as a raw
 * string.
 */
package com.melsaro.lib.domain.model.bonuses

@ConsistentCopyVisibility
data class Gift internal constructor(
    val id: Int,
    val type: Int,
    val currency: Int,
    val amountTotal: Int,
    val pointsRequired: Int,
    val progress: Int,
    val data: Int,
    val amountRemaining: Int,
    val expiration: String
)
