/*
 * Hosts the web sign-up flow in a web view and pops the navigator when it ends. The screen
 * collects UI state from a view model built by the locally provided factory, then hands that state
 * to the content composable, which loads the sign-up URL with an Android flag appended and
 * registers a JavaScript bridge. Completion comes either from the page calling the bridge or from
 * the web view having no back history.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.signup

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melsaro.mobilepoker.app_compose.app.PokerLog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.webview.JavaScriptCallback
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.webview.PokerWebView
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalViewModelFactory

@Preview
@Composable
private fun WebSignUpScreenPreview() {
    val uiState = WebSignUpUiState(
        signUpUrl = "https://signup.example/signup",
        shouldInvalidate = false,
    )
    WebSignUpScreenContent(
        uiState = uiState,
        onDone = {},
    )
}

@Composable
fun WebSignUpScreen() {
    val viewModel: WebSignUpViewModel = viewModel(factory = LocalViewModelFactory.current)
    val navigator = LocalNavigator.current
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    WebSignUpScreenContent(
        uiState = uiState,
        onDone = {
            navigator.pop()
        },
    )
}

@Composable
private fun WebSignUpScreenContent(
    uiState: WebSignUpUiState,
    onDone: () -> Unit,
) {
    val signUpUrl = uiState.signUpUrl + "?isAndroid=true"

    // Exposed to the sign-up page's JavaScript under the name "app".
    val jsCallback = object : JavaScriptCallback {
        override val name = "app"

        @JavascriptInterface
        fun onRegistrationDone() {
            PokerLog.d("WebSignUp", "onRegistrationDone called from javascript")
            // JavaScript interface methods run on a web view background thread, so the callback is
            // posted to the main looper before it touches navigation.
            Handler(Looper.getMainLooper()).post { onDone() }
        }
    }

    PokerWebView(
        url = signUpUrl,
        javaScriptCallback = jsCallback,
        onNoBack = {
            onDone()
        },
    )
}
