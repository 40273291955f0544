/*
 * Immutable Snapshot holding a list of currencies, empty by default.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.currency.Currency

/**
 * Keeps the generated copy() internal, like the constructor.
 */
@ConsistentCopyVisibility
data class CurrencySnapshot internal constructor(val currencies : List<Currency> = emptyList()) : Snapshot
