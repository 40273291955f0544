/*
 * Maps the settings' chip slider mode to whether the slider shows.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.SettingsSnapshot

internal suspend fun chipSliderEnabled(
    snapshot: SettingsSnapshot,
    betActionVisible: Boolean,
): Boolean {
    val chipSliderMode = snapshot.tableSettings.chipSliderMode
    // Mode 2 follows betActionVisible, mode 1 always shows, and any other value hides it.
    return when (chipSliderMode) {
        2 -> betActionVisible
        1 -> true
        else -> false
    }
}
