/*
 * Hosts a web page in Compose by wrapping a PokerWebViewController's WebView in an AndroidView,
 * with an optional back toolbar and a loading indicator that shows until the controller's callback
 * clears it. The factory stores the controller in composition state. Toolbar and system back
 * presses both go through handleBack. On disposal the WebView state is saved into a saveable
 * Bundle, so a later factory run restores it instead of reloading the url.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.webview

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.Loading
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.BackToolbar

@Composable
fun PokerWebView(
    modifier: Modifier = Modifier,
    url: String? = null,
    invalidateRetainedWebView: Boolean = false,
    hasToolbar: Boolean = true,
    javaScriptCallback: JavaScriptCallback? = null,
    onBack: () -> Boolean = { false },
    onNoBack: () -> Unit = {},
) {

    val isLoading = remember { mutableStateOf(true) }
    // The Bundle is empty until onDispose saves into it, and that emptiness decides between
    // loading and restoring below.
    val webViewState = rememberSaveable { Bundle() }

    var controller by remember {
        mutableStateOf<PokerWebViewController?>(
            null
        )
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        if (hasToolbar) {
            BackToolbar(
                title = stringResource(id = R.string.register),
                onBack = { handleBack(controller, onNoBack, onBack) },
            )
        }
        if (isLoading.value) {
            Loading()
        }

        // Restores the saved WebView state if present, otherwise loads the url once
        val factory: (Context) -> WebView =
            remember(invalidateRetainedWebView, javaScriptCallback, webViewState, url) {
                {
                    // Each factory run creates a new controller and replaces the captured one.
                    PokerWebViewController(it, invalidateRetainedWebView) {
                        isLoading.value = false
                    }.also { webViewController ->
                        controller = webViewController
                        webViewController.addJavascriptInterface(javaScriptCallback)
                        // Saved state takes precedence over url. The url loads only when nothing
                        // is saved and nothing is loaded yet, and a null url leaves the page
                        // unloaded.
                        if (webViewState.isEmpty && !webViewController.urlLoaded) {
                            url?.let { webViewController.loadUrl(it) }
                        } else if (!webViewState.isEmpty) {
                            webViewController.restoreState(webViewState)
                        }

                    }.webView
                }
            }

        // update is empty, so recomposition pushes nothing into the existing WebView.
        AndroidView(
            factory = factory,
            modifier = modifier,
            update = {},
        )
    }

    BackHandler {
        handleBack(controller, onNoBack, onBack)
    }

    DisposableEffect(Unit) {
        onDispose {
            // State is saved before the controller's onDispose runs, while the WebView is still
            // reachable.
            controller?.webView?.saveState(webViewState)
            controller?.onDispose()
            controller = null
        }
    }
}

/**
 * The caller's onBack gets the first chance and consumes the press by returning true. Otherwise
 * WebView history is popped. With the default onBack and a page to go back to, goBack runs and
 * onNoBack does not.
 */
private fun handleBack(
    controller: PokerWebViewController?,
    onNoBack: () -> Unit,
    onBack: () -> Boolean,
) {
    if (onBack()) {
        return
    }
    if (controller?.webView?.canGoBack() == true) {
        controller.webView?.goBack()
        return
    }
    onNoBack()
}
