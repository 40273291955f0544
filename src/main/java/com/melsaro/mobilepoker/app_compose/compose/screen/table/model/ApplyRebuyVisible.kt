package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import kotlinx.coroutines.flow.update

internal suspend fun TableViewModel.applyRebuyVisible(rebuyVisible: Boolean) {
    // Replaces only aofEnabled (the AoF flow calls this); the atomic update keeps concurrent changes to other settings.
    _uiTableSettings.update {
        it.copy(aofEnabled = rebuyVisible)
    }
}
