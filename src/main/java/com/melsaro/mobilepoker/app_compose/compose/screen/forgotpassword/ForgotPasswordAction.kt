/*
 * User actions for the forgot-password flow: send a code for an email, or close.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.forgotpassword

internal sealed class ForgotPasswordAction {

    data class SendCode(
        val email: String
    ) : ForgotPasswordAction()

    object Close : ForgotPasswordAction()
}
