/*
 * Holds the sign-up screen state and keeps its sign-up URL in step with the settings flow
 * inherited from RepoViewModel, exposing the result as a read-only StateFlow.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.signup

import androidx.lifecycle.viewModelScope
import com.melsaro.lib.domain.Repository
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WebSignUpViewModel(
    repository: Repository,
    appController: AppController,
) : RepoViewModel(repository) {
    private val _uiState = MutableStateFlow(WebSignUpUiState())
    val uiState: StateFlow<WebSignUpUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emitted settings value replaces signUpUrl through copy and leaves the other
            // state fields as they were; collection ends when viewModelScope is cancelled as the
            // ViewModel is cleared.
            settingsSnapshot.collect { settings ->
                _uiState.update { state ->
                    state.copy(signUpUrl = settings.loginSettings.signUpUrl)
                }
            }
        }
    }
}
