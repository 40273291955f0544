/*
 * Pairs a token value with an earned-token count; only module code constructs or copies it.
 */
package com.melsaro.lib.domain.model.table.common.player

@ConsistentCopyVisibility
data class MysteryBountyToken internal constructor(
    val bountyToken: Int,
    val earnedTokensCount: Int
)
