/*
 * Holds the login screen's settings as an immutable value with defaults, and exposes one sign-up
 * address chosen from two private URLs.
 */
package com.melsaro.lib.domain.model.settings.login

/**
 * This annotation makes the generated copy() internal like the constructor, so code outside the
 * module cannot build or copy these settings.
 */
@ConsistentCopyVisibility
data class LoginSettings internal constructor(
  val welcomeMessage: String = "",
  val emailMustBeVerified: Boolean = false,
  val playerPasswordRegex: String = "",
  val playerPasswordRequirementsDescription: String = "",
  val defaultLanguage: String = "en",
  val isVersionBeta: Boolean = false,
  val useBiometrics: Boolean = true,
  val termsAndConditionsLink: String = "",
  val showLauncherLogo: Boolean = false,
  val shouldShowSignUp: Boolean = true,
  val shouldShowForgotPassword: Boolean = true,
  val showTermsAndConditions: Boolean = false,
  val languages: List<Language> = emptyList(),
  private val registrationUrl: String = "",
  private val webSignUpUrl: String = "",
) {
  /**
   * registrationUrl is used unless it is empty, so registrationUrl "" with webSignUpUrl "b" gives
   * "b".
   */
  val signUpUrl: String = registrationUrl.ifEmpty { webSignUpUrl }
}
