/*
 * Pairs a currency id with an enabled flag, defaulting to 0 and false.
 */
package com.melsaro.lib.domain.model.settings.app

@ConsistentCopyVisibility
data class BonusEnabled internal constructor(
    val currencyId: Int = 0,
    val isEnabled: Boolean = false
)
