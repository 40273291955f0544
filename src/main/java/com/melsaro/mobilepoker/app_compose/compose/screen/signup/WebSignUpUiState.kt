/*
 * Holds the sign-up page URL and an invalidation flag.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.signup

data class WebSignUpUiState(
    val signUpUrl: String? = null,
    val shouldInvalidate: Boolean = false,
)
