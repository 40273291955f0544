package com.melsaro.lib.domain.model.packages

/**
 * Emotiken represents a purchasable item.
 *
 * A currencyId of -1 means no currency has been set.
 */
@ConsistentCopyVisibility
data class Emotiken internal constructor(
    val id: Int = 0,
    val title: String? = null,
    val emotikenCount: Int = 0,
    val cost: Double = 0.0,
    val currencyId: Int = -1,
    val displayCurrency: String? = null,
    val buyUrl: String? = null
)
