/*
 * Builds the login screen and sends its user actions to the login, language and update view
 * models. LoginScreen gets the view models from the shared factory, collects their UI state and
 * turns each LoginAction into a view-model call or a navigation push. LoginScreenContent is a
 * stateless layout that draws from the two state objects and reports every user input back as a
 * LoginAction. The dialogs and the biometric prompt sit beside the content, and each one decides
 * from its own state whether it shows anything. The preview renders the layout with mock state and
 * an action handler that does nothing.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login

import android.app.Activity
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.screen.login.biometric.BiometricSingIn
import com.melsaro.mobilepoker.app_compose.compose.screen.login.language.LanguageDialog
import com.melsaro.mobilepoker.app_compose.compose.screen.login.language.LanguageUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.login.language.LanguageViewModel
import com.melsaro.mobilepoker.app_compose.compose.screen.login.update.DownloadingUpdateDialog
import com.melsaro.mobilepoker.app_compose.compose.screen.login.update.RequestUpdateDialog
import com.melsaro.mobilepoker.app_compose.compose.screen.login.update.UpdateAppDialog
import com.melsaro.mobilepoker.app_compose.compose.screen.login.update.UpdateViewModel
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.InfiniteWaitingDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCheckbox
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerFieldType
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextField
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalViewModelFactory
import com.melsaro.mobilepoker.app_compose.util.Android

@Composable
fun LoginScreen(updateViewModel: UpdateViewModel) {
    // Both view models come from the factory in LocalViewModelFactory, so this screen needs an
    // ancestor that provides that factory. Because viewModel() is keyed by class, both calls
    // return the same instances on every recomposition.
    val factory = LocalViewModelFactory.current
    val loginViewModel: LoginViewModel = viewModel(factory = factory)
    val languageViewModel: LanguageViewModel = viewModel(factory = factory)
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    // Login state is collected with lifecycle awareness, so collection pauses while the owner is
    // below STARTED. Language state uses plain collectAsState and keeps collecting.
    val uiState by loginViewModel.uiState.collectAsStateWithLifecycle()
    val languageUiState by languageViewModel.uiState.collectAsState()

    // This is the single dispatcher for the content layout. Each action maps to one view-model
    // call or one navigator push, and the when has no else branch, so a new LoginAction subtype
    // will not compile until it is handled here.
    val onAction: (LoginAction) -> Unit = { action ->
        when (action) {
            is LoginAction.UsernameChanged -> loginViewModel.onUsernameChanged(action.value)
            is LoginAction.PasswordChanged -> loginViewModel.onPasswordChanged(action.value)
            // The same action comes from the sign-in button and from the Done key on the password
            // field, so both paths reach onLogin.
            LoginAction.Login -> loginViewModel.onLogin()
            is LoginAction.RememberMe -> loginViewModel.onRememberMe(action.remember)
            LoginAction.ChangeLanguage -> languageViewModel.openDialog()
            LoginAction.SignUp -> navigator.push(PokerNavKey.WebSignUp)
            LoginAction.ForgotPassword -> navigator.push(PokerNavKey.ForgotPassword)
            LoginAction.OpenTermsAndConditions -> {
                // uiState is read when the action runs, so the link is taken from the latest
                // state. An empty link makes the tap do nothing.
                if (uiState.termsAndConditionsLink.isNotEmpty()) {
                    // The context is passed only when it is an Activity. Otherwise openLink
                    // receives null.
                    Android.openLink(context.takeIf { it is Activity } as? Activity, uiState.termsAndConditionsLink)
                }
            }
        }
    }

    LoginScreenContent(
        uiState = uiState,
        languageUiState = languageUiState,
        onAction = onAction,
    )

    // These dialogs are always composed and get their own view models, so whether each one is
    // visible is decided inside it, not by this screen.
    LanguageDialog(languageViewModel)
    RequestUpdateDialog(updateViewModel)
    DownloadingUpdateDialog(updateViewModel)
    UpdateAppDialog(updateViewModel)

    // The waiting dialog stays up for as long as uiState.isLoggingIn is true, and the login state
    // drives it the whole time.
    InfiniteWaitingDialog(show = uiState.isLoggingIn, message = stringResource(R.string.authenticating))

    // BiometricSingIn is only in the composition while useFingerprint is true. If the flag turns
    // false, the prompt leaves the composition. If it turns true again, the prompt re-enters.
    if (uiState.useFingerprint) {
        BiometricSingIn(
            onSuccess = { loginViewModel.onLoginBiometric() },
            onError = { loginViewModel.onBiometricUnavailable() },
        )
    }
}

/**
 * This layout holds no login data itself. It reads everything from uiState and languageUiState,
 * and every user interaction goes out through onAction.
 */
@Composable
private fun LoginScreenContent(
    uiState: LoginUIState,
    languageUiState: LanguageUiState,
    onAction: (LoginAction) -> Unit,
) {
    val scrollState = rememberScrollState()
    // The requester is remembered so the username field's Next action and the password field's
    // focusRequester modifier share one instance across recompositions.
    val passwordFocusRequester = remember { FocusRequester() }

    // The Box stacks three layers: a cropped background image filling the screen, a scrolling
    // column with the form, and a top row drawn last so it sits above the scrolled content and
    // does not move with it.
    Box(modifier = Modifier.fillMaxSize()) {
        PokerImage(
            modifier = Modifier.matchParentSize(),
            painter = AppTheme.res.painter(R.drawable.sign_up_bg),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
        ) {
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PokerImage(
                    modifier = Modifier.wrapContentSize().padding(bottom = 24.dp),
                    painter = AppTheme.res.painter(R.drawable.logo_white),
                )

                // The welcome text appears only when the message is not empty, so an empty string
                // removes the text entirely instead of leaving a blank line.
                if (uiState.welcomeMessage.isNotEmpty()) {
                    PokerText(
                        modifier = Modifier.fillMaxWidth(),
                        text = uiState.welcomeMessage,
                        textAlign = TextAlign.Center,
                        textStyle = AppTheme.typography.bodyLarge,
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The error appears only after a login attempt. For example, once loginAttempted
                // is true, a username of three spaces is blank and shows invalid_user_name. Before
                // any attempt, the same input shows no error.
                PokerTextField(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiState.username,
                    label = stringResource(R.string.username),
                    leadingIconPainter = AppTheme.res.painter(R.drawable.user_icon),
                    error = if (uiState.loginAttempted && uiState.username.isBlank()) {
                        stringResource(R.string.invalid_user_name)
                    } else {
                        null
                    },
                    enabled = true,
                    keyboardImeAction = ImeAction.Next,
                    keyboardActions = KeyboardActions(onNext = {
                        passwordFocusRequester.requestFocus()
                    }),
                    onValueChange = { onAction(LoginAction.UsernameChanged(it)) },
                )

                // The field displays displayPassword, but the error check reads password. An
                // attempt with an empty password therefore shows invalid_password whatever
                // displayPassword contains.
                PokerTextField(
                    modifier = Modifier.fillMaxWidth().focusRequester(passwordFocusRequester),
                    text = uiState.displayPassword,
                    label = stringResource(R.string.password),
                    error = if (uiState.loginAttempted && uiState.password.isBlank()) {
                        stringResource(R.string.invalid_password)
                    } else {
                        null
                    },
                    leadingIconPainter = AppTheme.res.painter(R.drawable.password_icon),
                    enabled = true,
                    keyboardImeAction = ImeAction.Done,
                    keyboardActions = KeyboardActions(
                        onDone = { onAction(LoginAction.Login) },
                    ),
                    textFieldType = PokerFieldType.Password,
                    onValueChange = { onAction(LoginAction.PasswordChanged(it)) },
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The remember-me checkbox is left out when useBiometrics is true. The
                    // weighted spacer after it then pushes the forgot-password link to the right
                    // edge either way.
                    if (!uiState.useBiometrics) {
                        PokerCheckbox(
                            initialState = uiState.rememberMe,
                            text = stringResource(R.string.login_remember_me),
                            type = PokerTextColor.Accent,
                            onCheckedChange = { onAction(LoginAction.RememberMe(it)) },
                        )
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    if (uiState.showForgotPassword) {
                        // clickable comes before padding, so the 4dp padding is part of the tap
                        // area.
                        PokerText(
                            modifier = Modifier.clickable { onAction(LoginAction.ForgotPassword) }.padding(4.dp),
                            text = stringResource(R.string.forgot_password),
                            color = PokerTextColor.Accent,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(32.dp))

                // The sign-in button is always enabled. Empty fields are still sent to onLogin,
                // and the field errors only appear after that attempt.
                PokerButton(
                    modifier = Modifier.width(200.dp),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                    fullyRoundedCorners = true,
                    enabled = true,
                    text = stringResource(R.string.sign_in),
                    onClick = { onAction(LoginAction.Login) },
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Sign-up is an outlined variant of the same main button style. It is shown only
                // when showSignUp is true and pushes the WebSignUp route.
                if (uiState.showSignUp) {
                    PokerButton(
                        modifier = Modifier.width(200.dp),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                        outline = true,
                        fullyRoundedCorners = true,
                        text = stringResource(R.string.sign_up),
                        onClick = { onAction(LoginAction.SignUp) },
                    )
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 64.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The label and the link text are shown together, and only the second one reacts
                // to taps. The handler ignores the tap when the state holds no link.
                if (uiState.showTermsAndConditions) {
                    PokerText(
                        text = stringResource(R.string.terms_and_conditions),
                        color = PokerTextColor.Accent,
                        textStyle = AppTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                    )

                    PokerText(
                        modifier = Modifier.clickable { onAction(LoginAction.OpenTermsAndConditions) },
                        text = stringResource(R.string.terms_and_conditions_link),
                        color = PokerTextColor.Accent,
                        textStyle = AppTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                    )
                }
                // The literal is passed as the format argument of the version string resource.
                PokerText(
                    modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                    text = stringResource(R.string.version, "2.5.2.378 Demo Club"),
                    textStyle = AppTheme.typography.labelMedium,
                )
            }
            // The bottom spacer keeps the version text 16dp above the end of the scrollable area.
            Spacer(modifier = Modifier.height(16.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Because the padding comes after clickable, the whole 16dp-padded block opens the
            // language dialog, not just the text.
            Column(
                modifier = Modifier.clickable { onAction(LoginAction.ChangeLanguage) }.padding(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                PokerText(
                    text = stringResource(R.string.language).uppercase(),
                    color = PokerTextColor.Accent,
                )

                // The name comes from languageUiState, so it changes when the language view
                // model's selection changes.
                PokerText(
                    text = languageUiState.selectedLanguage.languageName,
                    textStyle = AppTheme.typography.displayLarge,
                    fontWeight = FontWeight.Bold,
                )
            }

            // SpaceBetween places the beta badge at the far right, opposite the language picker,
            // and only when isVersionBeta is true.
            if (uiState.isVersionBeta) {
                PokerImage(
                    painter = AppTheme.res.painter(R.drawable.beta),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LoginScreenPreview() {
    // The preview calls the stateless layout directly with mock states, so it needs no view-model
    // factory, navigator or update view model.
    LoginScreenContent(uiState = LoginUIState.mock, languageUiState = LanguageUiState.mock, onAction = { })
}
