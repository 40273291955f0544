/*
 * Holds a dealer tip's image URL, value, and the amounts for upgrading or changing the tip, all
 * empty or zero by default.
 */
package com.melsaro.lib.domain.model.table.common

data class DealerTipStatus internal constructor(
    val imageUrl: String = "",
    val value: Long = 0,
    val upgradeDealerTipAmount: Long = 0,
    val changeDealerTipAmount: Long = 0,
) {
    companion object {
        /**
         * Unlike the constructor defaults of 0, this sample sets the upgrade amount to 500 and the
         * change amount to 1000, while image and value stay empty and zero.
         */
        fun dummyDealerTipStatus(
            imageUrl: String = "",
            value: Long = 0,
            upgradeDealerTipAmount: Long = 500,
            changeDealerTipAmount: Long = 1000,
        ) = DealerTipStatus(
            imageUrl = imageUrl,
            value = value,
            upgradeDealerTipAmount = upgradeDealerTipAmount,
            changeDealerTipAmount = changeDealerTipAmount,
        )
    }
}
