/*
 * Nullable launch parameters, all null by default except operatorId, which has a non-null default.
 */
package com.melsaro.lib.domain.model.casino

@ConsistentCopyVisibility
data class CasinoInfoParameters internal constructor(
    val token: String? = null,
    val product: String? = null,
    val buyInAmount: String? = null,
    val username: String? = null,
    val operatorId: String? = "##",
)
