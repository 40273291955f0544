/*
 * Builds the change password screen: ChangePasswordScreen puts the internal body inside
 * PokerScreenWithBackToolbar titled with the change_password string.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

/**
 * The preview calls the internal body directly, so it renders without the toolbar.
 */
@Preview
@Composable
private fun ChangePasswordScreenPreview() {
    ChangePasswordScreenInternal()
}

@Composable
fun ChangePasswordScreen() {
    PokerScreenWithBackToolbar(stringResource(R.string.change_password)) {
        ChangePasswordScreenInternal()
    }
}

@Composable
internal fun ChangePasswordScreenInternal() {


}
