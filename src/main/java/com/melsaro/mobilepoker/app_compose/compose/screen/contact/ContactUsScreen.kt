/*
 * Builds the contact screen by passing its body to the shared back-toolbar scaffold, titled with
 * the localized contact string.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Composable
fun ContactUsScreen() {
    PokerScreenWithBackToolbar(title = stringResource(id = R.string.contact_us)) {
        ContactUsScreenInternal()
    }
}

@Composable
private fun ContactUsScreenInternal() {

}

@Preview
@Composable
private fun ContactUsScreenPreview() {
    // The preview draws only the body, so the toolbar and its title are not shown in it.
    ContactUsScreenInternal()
}
