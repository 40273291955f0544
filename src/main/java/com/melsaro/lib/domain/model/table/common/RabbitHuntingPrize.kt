/*
 * Holds a prize amount, currency id and charge type; the dummy factory always passes currency id
 * 1.
 */
package com.melsaro.lib.domain.model.table.common

@ConsistentCopyVisibility
data class RabbitHuntingPrize internal constructor(val amount: Long, var currencyId: Int, val chargeType: ChargeType) {
    companion object {
        fun dummyRabbitHuntingPrize(
            amount: Long = 500L,
            chargeType: ChargeType = ChargeType.Free,
        ) = RabbitHuntingPrize(amount, 1, chargeType)
    }
}
