/*
 * Immutable per-member record of deposit status, progress, unlock state and expected amount, with
 * a nullable referrerGift.
 */
package com.melsaro.lib.domain.model.bonuses

@ConsistentCopyVisibility
data class RAF internal constructor(
    val idMember: Int,
    val username: String,
    val depositStatus: Boolean,
    val progress: Int,
    val unlocked: Boolean,
    val expectedAmount: Int,
    val currency: Int,
    val referrerGift: Gift?,
)
