package com.melsaro.mobilepoker.app_compose.compose.navigation

import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey

/**
 * Supplies the [entry] for a key when [match] is true.
 */
internal data class OverrideRule(
    val match: (NavKey) -> Boolean,
    val entry: (NavKey) -> NavEntry<NavKey>,
)
