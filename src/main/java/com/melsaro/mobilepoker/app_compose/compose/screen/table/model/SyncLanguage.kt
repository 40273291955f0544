/*
 * Syncs currentLanguageId with the stored language id, falling back to the default language.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.settings.login.Language
import com.melsaro.mobilepoker.app_compose.app.AppController
import kotlinx.coroutines.flow.update

internal suspend fun TableViewModel.syncLanguage(appController: AppController) {
    val languageId = appController.languageStorage.languageId()
    // Matching against the snapshot's language list means that a stored id that is no longer
    // offered falls back to the default.
    val language = settingsSnapshot.value.loginSettings.languages.firstOrNull {
        it.languageId == languageId
    }
    _uiTableState.update {
        it.copy(currentLanguageId = language?.languageId ?: Language.defaultLanguage.languageId)
    }
}
