/*
 * Drives the language picker. Each settings snapshot rebuilds the list of visible languages and
 * re-derives the selection from the stored id, while user actions open or close the dialog or
 * change the selection. All state lives in one MutableStateFlow exposed read-only, and every
 * change goes through update, so each edit copies the latest value.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.language

import androidx.lifecycle.viewModelScope
import com.melsaro.lib.domain.Repository
import com.melsaro.lib.domain.model.settings.login.Language
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LanguageViewModel(
    repository: Repository,
    appController: AppController,
) : RepoViewModel(repository) {

    private val languageStorage = appController.languageStorage

    private val _uiState = MutableStateFlow(LanguageUiState())
    val uiState: StateFlow<LanguageUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope. Every new snapshot sets dialogVisible to false,
            // so an open picker is dismissed whenever settings change.
            settingsSnapshot.collect { snapshot ->
                val languages = snapshot.loginSettings.languages.filter { it.isVisible }
                // The stored language id picks the selection; falls back to the default language.
                val selectedLanguage = languages.firstOrNull {
                    // The suspend read runs for each candidate until one matches. For example, a
                    // stored "en" selects the first visible language whose id is "en".
                    it.languageId == languageStorage.languageId()
                }
                _uiState.update {
                    it.copy(
                        dialogVisible = false,
                        languages = languages,
                        selectedLanguage = selectedLanguage ?: Language.defaultLanguage,
                    )
                }
            }
        }
    }

    fun updateSelectedLanguage(language: Language) {
        _uiState.update { it.copy(selectedLanguage = language) }
        // The state changes before the write is issued, so the UI shows the choice at once. The
        // language is not checked against the visible list.
        languageStorage.updateLanguageId(language.languageId)
    }

    fun closeDialog() {
        _uiState.update { it.copy(dialogVisible = false) }
    }

    fun openDialog() {
        _uiState.update { it.copy(dialogVisible = true) }
    }
}
