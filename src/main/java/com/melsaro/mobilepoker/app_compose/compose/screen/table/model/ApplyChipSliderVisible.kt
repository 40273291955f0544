/*
 * Sets only chipSliderEnabled in the table settings, through an atomic flow update.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import kotlinx.coroutines.flow.update

internal suspend fun TableViewModel.applyChipSliderVisible(chipSliderVisible: Boolean) {
    _uiTableSettings.update {
        it.copy(chipSliderEnabled = chipSliderVisible)
    }
}
