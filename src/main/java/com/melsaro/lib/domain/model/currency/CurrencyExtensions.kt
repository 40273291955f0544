/*
 * Declares a top-level sentinel currency id of -1, equal to Currency.NO_CURRENCY.
 */
package com.melsaro.lib.domain.model.currency

const val INVALID_CURRENCY = -1
