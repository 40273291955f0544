/*
 * Drives the launcher screen from three coroutines that all write one StateFlow. The first loads
 * the stored logo flag so the logo can show before settings arrive. The second, on each
 * settingsSnapshot emission, saves the logo flag, stores a default language if none is set, and
 * records whether settings are valid. The third mirrors the app's readiness. The screen reads the
 * result through uiState.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.launcher

import androidx.lifecycle.viewModelScope
import com.melsaro.lib.domain.Repository
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LauncherViewModel(
    repository: Repository,
    appController: AppController
) : RepoViewModel(repository) {

    private val launcherStorage = appController.launcherStorage
    private val languageStorage = appController.languageStorage

    private val _uiState = MutableStateFlow(
        LauncherUIState(
            showLogo = false
        )
    )
    val uiState: StateFlow<LauncherUIState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(showLogo = launcherStorage.showLogo())
            }
        }

        viewModelScope.launch {
            settingsSnapshot.collect { settings ->
                launcherStorage.updateShowLogo(settings.loginSettings.showLauncherLogo)
                // The language is set only when none is stored, so a language already chosen is
                // kept.
                if (languageStorage.languageId() == null) {
                    languageStorage.updateLanguageId(settings.loginSettings.defaultLanguage)
                }

                // update applies copy as an atomic read-modify-write, so the other collectors'
                // fields are not overwritten.
                _uiState.update {
                    it.copy(
                        showLogo = settings.loginSettings.showLauncherLogo,
                        settingsReady = settings.settingsValid
                    )
                }
            }
        }

        viewModelScope.launch {
            appController.isAppReadyToUse().collect { isReady ->
                _uiState.update {
                    it.copy(isAppReadyToUse = isReady)
                }
            }
        }
    }

    fun requestSettings() = repository.requestSettings()
}
