/*
 * Declares read-only table flags that subclasses must supply; the base holds no state or logic.
 */
package com.melsaro.lib.domain.model.table.common

abstract class Settings {
    abstract val isHiLo: Boolean
    abstract val isR2T: Boolean
    abstract val canTip: Boolean
    abstract val isProfitabilityRatingEnabled: Boolean
    abstract val isPlayerAgeRatingEnabled: Boolean
    abstract val hasPassword: Boolean
    abstract val isLocked: Boolean
}
