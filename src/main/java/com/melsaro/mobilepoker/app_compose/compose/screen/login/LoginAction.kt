/*
 * The login screen's events: three carry edited username, password or remember-me values, and the
 * other five are payload-free singletons for button-style requests.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login

sealed class LoginAction {
    data class UsernameChanged(val value: String) : LoginAction()
    data class PasswordChanged(val value: String) : LoginAction()
    data class RememberMe(val remember: Boolean) : LoginAction()
    data object Login : LoginAction()
    data object SignUp : LoginAction()
    data object ForgotPassword : LoginAction()
    data object OpenTermsAndConditions : LoginAction()
    data object ChangeLanguage : LoginAction()
}
