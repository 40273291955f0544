/*
 * Change-password step of the forgot-password flow; the public entry point and the preview both
 * call one private content composable, so they render the same content.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.forgotpassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ForgotPasswordChangePasswordScreenPreview() {
    ForgotPasswordChangePasswordScreenInternal()
}

@Composable
fun ForgotPasswordChangePasswordScreen() {
    ForgotPasswordChangePasswordScreenInternal()
}

@Composable
private fun ForgotPasswordChangePasswordScreenInternal() {

}
