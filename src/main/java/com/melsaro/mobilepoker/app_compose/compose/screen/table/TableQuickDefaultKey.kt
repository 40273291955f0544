package com.melsaro.mobilepoker.app_compose.compose.screen.table

// Default per-item lambda for the quick chat grid: yields null for every item.
object TableQuickDefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument; the Nothing? return type permits only null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
