/*
 * Shows a forgot-password form that collects an email address and passes it to a view model.
 * `ForgotPasswordScreen` gets the view model and navigator from composition locals and turns each
 * `ForgotPasswordAction` into a navigation pop or a `sendCode` call. The private internal
 * composable owns the typed email and an error flag, and checks only for blank input when the send
 * button is pressed. The preview passes a no-op handler, so it renders without a view model or
 * navigator.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.forgotpassword

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.app.isCantobyte
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCloseButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextField
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalViewModelFactory

@Composable
fun ForgotPasswordScreen() {
    // The factory comes from `LocalViewModelFactory`, so the instance is tied to the current
    // view-model store owner and survives recomposition.
    val viewModel: ForgotPasswordViewModel = viewModel(
        factory = LocalViewModelFactory.current
    )
    val navigator = LocalNavigator.current

    // This is the only place where user actions are mapped to effects; Close pops the navigator's
    // back stack and SendCode forwards the email unchanged.
    ForgotPasswordScreenInternal { action ->
        when (action) {
            is ForgotPasswordAction.Close -> navigator.pop()
            is ForgotPasswordAction.SendCode -> viewModel.sendCode(action.email)
        }
    }
}

@Composable
@Preview
private fun ForgotPasswordScreenPreview() {
    // The empty lambda discards every action, so nothing happens when the preview's buttons are
    // tapped.
    ForgotPasswordScreenInternal {}
}

@Composable
private fun ForgotPasswordScreenInternal(
    onAction: (ForgotPasswordAction) -> Unit
) {
    // `remember`, unlike `rememberSaveable`, keeps the typed email only while this composable
    // stays in composition.
    val email = remember { mutableStateOf("") }
    // Only the send button sets this flag, and any edit to the field clears it.
    val emailError = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When isCantobyte is true the close button is hidden, leaving no in-screen Close
        // action; the logo below appears in that case instead.
        if (!isCantobyte) PokerCloseButton(
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.End),
            onClick = { onAction(ForgotPasswordAction.Close) }
        )
        PokerText(
            text = stringResource(R.string.forgot_password),
            textStyle = AppTheme.extraLargeText,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(32.dp))
        PokerText(
            text = stringResource(R.string.provide_email_for_reset_instructions),
            textStyle = AppTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(40.dp))
        // The error text is an empty string whenever the flag is false; otherwise it is the
        // localized invalid-email message.
        PokerTextField(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = email.value,
            label = stringResource(R.string.email),
            error = if (emailError.value) stringResource(R.string.enter_valid_email) else "",
            onValueChange =
            {
                email.value = it
                emailError.value = false
            }
        )
        Spacer(modifier = Modifier.height(40.dp))
        PokerButton(
            modifier = Modifier
                .fillMaxWidth(),
            colors = AppTheme.res.buttonColor(buttonType = PokerButtonType.Accent),
            enabled = true,
            text = stringResource(R.string.send_code),
            onClick = {
                emailError.value = email.value.isBlank()
                if(!email.value.isBlank()) {
                    onAction(ForgotPasswordAction.SendCode(email.value))
                    // Focus is cleared only after a send is dispatched, so after a failed check
                    // the field stays focused for correction.
                    focusManager.clearFocus()
                }
            }
        )
        // The weighted spacer takes up all remaining height, which pushes the optional logo and
        // the bottom margin to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        when(isCantobyte) {
            true -> {
                PokerImage(
                    modifier = Modifier
                        .fillMaxWidth(),
                    painter = painterResource(id = R.drawable.navbar_logo)
                )
            }
            // Nothing is drawn here, so the weighted spacer fills down to the fixed bottom margin.
            false -> {

            }
        }
        // This 40dp bottom margin applies in both branches.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
