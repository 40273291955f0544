/*
 * Enter-code step of the forgot-password flow; the public entry point and the preview both
 * delegate to one private content composable and add no toolbar wrapper.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.forgotpassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ForgotPasswordEnterCodeScreenPreview() {
    ForgotPasswordEnterCodeScreenInternal()
}

@Composable
fun ForgotPasswordEnterCodeScreen() {
    ForgotPasswordEnterCodeScreenInternal()
}

@Composable
private fun ForgotPasswordEnterCodeScreenInternal() {

}
