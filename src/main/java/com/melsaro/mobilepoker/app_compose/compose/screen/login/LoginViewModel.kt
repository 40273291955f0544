/*
 * Login screen view model that keeps one LoginUIState flow for the screen to observe. Three
 * coroutines started at construction feed it: one restores saved credentials, one maps settings
 * snapshots to screen options, and one mirrors the login progress from account snapshots. User
 * actions edit the state and call repository.login. When an account snapshot reports a login, the
 * current username is saved, and the password is saved only if remember me or biometrics is on.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login

import androidx.lifecycle.viewModelScope
import com.melsaro.lib.domain.Repository
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LoginViewModel(
    repository: Repository,
    private val appController: AppController
) : RepoViewModel(repository) {

    private val loginStorage = appController.loginStorage

    private val _uiState = MutableStateFlow(LoginUIState())
    val uiState: StateFlow<LoginUIState> = _uiState.asStateFlow()

    init {
        // Restore stored credentials; a saved password means "remember me" was on
        viewModelScope.launch {
            val storedPassword = loginStorage.password()
            _uiState.update {
                it.copy(
                    username = loginStorage.username() ?: "",
                    password = storedPassword ?: "",
                    rememberMe = !storedPassword.isNullOrEmpty()
                )
            }
        }

        // Biometrics are offered only when the setting is on, a non-empty password is stored and
        // no update is required. biometricsUnavailable is always the inverse, so an empty stored
        // password turns biometrics off.
        viewModelScope.launch {
            settingsSnapshot.collect { snapshot ->
                val password = loginStorage.password()
                val canUseBiometrics = snapshot.loginSettings.useBiometrics &&
                    !password.isNullOrEmpty() &&
                    !snapshot.appSettings.updateSettings.updateRequired
                _uiState.update {
                    it.copy(
                        welcomeMessage = snapshot.loginSettings.welcomeMessage,
                        isVersionBeta = snapshot.loginSettings.isVersionBeta,
                        version = appController.appVersion,
                        showSignUp = snapshot.loginSettings.shouldShowSignUp,
                        showForgotPassword = snapshot.loginSettings.shouldShowForgotPassword,
                        useBiometrics = canUseBiometrics,
                        biometricsUnavailable = !canUseBiometrics,
                        showTermsAndConditions = snapshot.loginSettings.showTermsAndConditions,
                        termsAndConditionsLink = snapshot.loginSettings.termsAndConditionsLink
                    )
                }
            }
        }

        viewModelScope.launch {
            accountSnapshot.collect { snapshot ->
                // The wait ends with the login attempt, also when it fails.
                _uiState.update { it.copy(isLoggingIn = snapshot.isLoggingIn, isLoggedIn = snapshot.isLoggedIn) }
                // This reads uiState at the moment the snapshot arrives, so it stores whatever the
                // fields hold then. Storing null clears a saved password when neither remember me
                // nor biometrics is on.
                if (snapshot.isLoggedIn) {
                    val shouldRemember = uiState.value.rememberMe || uiState.value.useBiometrics
                    loginStorage.updateUsername(uiState.value.username)
                    loginStorage.updatePassword(if (shouldRemember) uiState.value.password else null)
                }
            }
        }
    }

    fun onUsernameChanged(value: String) {
        // Any edit resets loginAttempted, so that flag only describes the values that were
        // submitted.
        _uiState.update { it.copy(username = value, loginAttempted = false) }
    }

    fun onPasswordChanged(value: String) {
        _uiState.update { it.copy(password = value, loginAttempted = false) }
    }

    fun onLogin() {
        // loginAttempted is set before the guard, so a submission with a blank field is still
        // marked as attempted. The guard prevents a second request while one is running or after
        // login succeeds.
        _uiState.update { it.copy(loginAttempted = true) }
        if (!uiState.value.isLoggingIn && !uiState.value.isLoggedIn &&
            uiState.value.username.isNotBlank() && uiState.value.password.isNotBlank()
        ) {
            _uiState.update { it.copy(isLoggingIn = true) }
            repository.login(uiState.value.username, uiState.value.password, false)
        }
    }

    fun onRememberMe(remember: Boolean) {
        // Turning remember me off erases the saved credentials right away. Turning it on saves
        // nothing until the next successful login.
        if (!remember) {
            loginStorage.updateUsername(null)
            loginStorage.updatePassword(null)
        }
        _uiState.update { it.copy(rememberMe = remember) }
    }

    fun onLoginBiometric() {
        // Unlike onLogin, this path has no guard and sends the values currently in the state,
        // which init filled from storage.
        val state = _uiState.value
        _uiState.update { it.copy(isLoggingIn = true) }
        repository.login(state.username, state.password, false)
    }

    fun onBiometricUnavailable() {
        _uiState.update { it.copy(biometricsUnavailable = true) }
    }
}
