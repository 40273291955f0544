/*
 * Groups six PokerNavKey entries, launcher, login, web sign-up and three forgot-password keys,
 * into one list.
 */
package com.melsaro.mobilepoker.app_compose.compose.navigation

val notLoggedInRoutes: List<PokerNavKey> = listOf(
    PokerNavKey.Launcher,
    PokerNavKey.ForgotPassword,
    PokerNavKey.ForgotPasswordChangePassword,
    PokerNavKey.ForgotPasswordEnterCode,
    PokerNavKey.WebSignUp, PokerNavKey.Login
)
