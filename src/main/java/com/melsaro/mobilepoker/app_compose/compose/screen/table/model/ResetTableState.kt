/*
 * Waits the banner duration, then clears variantChanged; cancelling during the wait leaves the
 * banner set.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun TableViewModel.resetTableStateAfterDelay() {
    delay(VARIANT_CHANGED_BANNER_DURATION_MILLIS)
    _uiTableState.update {
        it.copy(variantChanged = null)
    }
}
