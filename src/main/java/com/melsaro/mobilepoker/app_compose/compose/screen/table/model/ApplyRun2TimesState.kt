/*
 * Writes the given Run2TimesState into the table settings, changing only r2tState via an atomic
 * update.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.r2t.Run2TimesState
import kotlinx.coroutines.flow.update

internal suspend fun TableViewModel.applyRun2TimesState(state: Run2TimesState) {
    _uiTableSettings.update {
        it.copy(r2tState = state)
    }
}
