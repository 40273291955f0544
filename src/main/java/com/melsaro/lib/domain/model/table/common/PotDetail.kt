package com.melsaro.lib.domain.model.table.common

/**
 * Data třída pro detail potu
 *
 * @property potAmount         částka v potu
 */
@ConsistentCopyVisibility
data class PotDetail internal constructor(
    val potAmount: Long = 0L,
    val amountIncludingRake: Long = 0L,
) {
    companion object {
        /**
         * amountIncludingRake is always 0 here, whatever potAmount is.
         */
        fun dummyPotDetail(potAmount: Long) = PotDetail(
            potAmount = potAmount,
            amountIncludingRake = 0L,
        )
    }
}
