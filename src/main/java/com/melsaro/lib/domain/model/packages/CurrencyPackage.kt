/*
 * Immutable value pairing a currency id and count to buy with a cost and a second currency id.
 */
package com.melsaro.lib.domain.model.packages

@ConsistentCopyVisibility
data class CurrencyPackage internal constructor(

    val id: Int,
    val name: String,
    val currencyToBuyId: Int,
    val currencyToBuyCount: Int,
    val costAmount: Double,
    val currencyId: Int
)
