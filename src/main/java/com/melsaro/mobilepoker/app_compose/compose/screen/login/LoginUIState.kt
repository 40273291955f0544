/*
 * Immutable login screen state whose defaults describe the initial screen; the getters derive the
 * enabled flags and the password shown.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login

data class LoginUIState(
    val username: String = "",
    val password: String = "",
    val rememberMe: Boolean = false,
    val welcomeMessage: String = "",
    val isVersionBeta: Boolean = false,
    val version: String = "",
    val isLoggedIn: Boolean = false,
    val isLoggingIn: Boolean = false,
    val loginAttempted: Boolean = false,
    val showSignUp: Boolean = true,
    val showForgotPassword: Boolean = true,
    val useBiometrics: Boolean = false,
    private val biometricsUnavailable: Boolean = true,
    val showTermsAndConditions: Boolean = true,
    val termsAndConditionsLink: String = ""
) {

    /**
     * For example, username "a" with password " " gives false, because a blank password counts as
     * missing.
     */
    val loginEnabled get() = username.isNotBlank() && password.isNotBlank() && !isLoggingIn

    /**
     * Shows an empty field whenever fingerprint login applies.
     */
    val displayPassword get() = if (useFingerprint) "" else password

    /**
     * True only if biometrics are requested and available, login is enabled and nobody is logged
     * in; the default biometricsUnavailable of true keeps it false.
     */
    val useFingerprint get() = useBiometrics && loginEnabled && !biometricsUnavailable && !isLoggedIn

    companion object{
        val mock = LoginUIState(
            welcomeMessage = "Test welcome message",
            isVersionBeta = true
        )
    }
}
