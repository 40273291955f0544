/*
 * Pairs a currency id and BalanceType with a Long amount.
 */
package com.melsaro.lib.domain.model.account

data class Balance internal constructor(
    val currencyId: Int,
    val type: BalanceType,
    val value: Long
)
