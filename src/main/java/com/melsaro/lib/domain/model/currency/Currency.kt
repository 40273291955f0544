/*
 * Holds one currency's display, formatting and limit settings as an immutable value whose
 * constructor and copy stay internal to the module. The companion supplies the virtual-currency id
 * and a ready USD sample.
 */
package com.melsaro.lib.domain.model.currency

/**
 * Client's Currency object - e.g. EUR, GBP...
 */
@ConsistentCopyVisibility
data class Currency internal constructor(
    val id: Int,
    val code: String,
    val name: String,
    val symbol: String,
    val addSymbolAfterValue: Boolean,
    val multiplier: Int,
    val numOfDecimal: Int,
    val depositMin: Double,
    val depositMax: Double,
    val withdrawMin: Double,
    val withdrawMax: Double,
    val iso: String,
    val visibleToClient: Boolean,
    val showPoints: Boolean,
    val hideSymbol: Boolean,
    val shortenNumbers: Boolean
) {

    /**
     * Returns true only when id equals VIRTUAL_CURRENCY_ID (255) and checks no other field, so
     * dummyCurrency, with id 10, returns false.
     */
    fun isCurrencyVirtual(): Boolean {
        return this.id == VIRTUAL_CURRENCY_ID
    }

    companion object {

        const val VIRTUAL_CURRENCY_ID = 255
        /**
         * Holds the same value as the top-level INVALID_CURRENCY.
         */
        const val NO_CURRENCY = -1
        /**
         * Sample USD with multiplier 100, two decimals and all deposit and withdraw limits set to
         * zero.
         */
        val dummyCurrency = Currency(
            id = 10,
            code = "USD",
            name = "US Dollar",
            symbol = "$",
            addSymbolAfterValue = false,
            multiplier = 100,
            numOfDecimal = 2,
            depositMin = 0.0,
            depositMax = 0.0,
            withdrawMin = 0.0,
            withdrawMax = 0.0,
            iso = "USD",
            visibleToClient = true,
            showPoints = false,
            hideSymbol = false,
            shortenNumbers = false
        )
    }
}
