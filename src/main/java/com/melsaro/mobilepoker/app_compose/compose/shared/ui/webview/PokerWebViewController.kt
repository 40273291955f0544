/*
 * Wraps a WebView that either comes from the context's retaining controller or is built here with
 * DOM storage, automatic image loading, mixed-content compatibility and JavaScript enabled. Both
 * paths attach a client that calls onPageLoaded when pages finish and sends certain links to
 * external apps. Callers load pages through loadUrl, which also sets urlLoaded. They may also
 * restore saved state or register JavaScriptCallback objects. onDispose stops loading, swaps in a
 * plain client and destroys the view, so the controller should not be used after it.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.melsaro.mobilepoker.app_compose.app.PokerLog
import com.melsaro.mobilepoker.app_compose.app.retainingController

class PokerWebViewController(
    context: Context,
    invalidateRetainedWebView: Boolean,
    onPageLoaded: () -> Unit
) {

    companion object {
        private const val TAG = "PokerWebViewController"
    }

    val webView: WebView
    /**
     * Only loadUrl sets this, and nothing in this class resets it to false.
     */
    var urlLoaded: Boolean = false
        private set

    init {
        // A retained WebView is used as supplied, so the settings below are not applied here; only
        // the client is attached.
        if (invalidateRetainedWebView) {
            val retainingController = context.retainingController
            webView = retainingController.getCasinoWebView(invalidateRetainedWebView)
            webView.webViewClient = PokerWebViewClient(context, onPageLoaded)
        } else {
            webView = WebView(context)
            webView.apply {
                // A transparent background lets whatever lies behind the view show through until
                // the page paints.
                setBackgroundColor(Color.TRANSPARENT)
                settings.apply {
                    domStorageEnabled = true
                    loadsImagesAutomatically = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                settings.javaScriptEnabled = true
                webViewClient = PokerWebViewClient(context, onPageLoaded)
            }
        }
    }

    fun loadUrl(url: String) {
        urlLoaded = true
        webView.loadUrl(url)
        PokerLog.d(TAG, url)
    }

    fun onDispose() {
        webView.stopLoading()
        // Replacing the client before destroy means later callbacks no longer reach onPageLoaded
        // or start activities.
        webView.webViewClient = WebViewClient()
        webView.destroy()
    }

    fun restoreState(webViewState: Bundle) {
        webView.restoreState(webViewState)
    }

    /**
     * A null callback is ignored. Otherwise the object is exposed to page scripts under its own
     * name, so a name of "bridge" becomes window.bridge.
     */
    fun <T : JavaScriptCallback> addJavascriptInterface(javaScriptCallback: T?) {
        javaScriptCallback?.let {
            webView.addJavascriptInterface(javaScriptCallback, it.name)
        }
    }

    private class PokerWebViewClient(private val context: Context, private val onPageLoaded: () -> Unit) : WebViewClient() {

        companion object {
            private const val TAG = "PokerWebViewClient"
        }

        override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
            val url = webResourceRequest.url
            val urlString = url.toString()

            // Wallet-connect and intent links are handed to an external app
            return if (urlString.contains("wc:") || urlString.startsWith("intent:")) {
                val intent = if (urlString.startsWith("intent:")) {
                    // If parsing the intent URI throws, the raw URI falls back to a plain VIEW
                    // intent.
                    runCatching { Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME) }
                        .getOrElse { Intent(Intent.ACTION_VIEW, url) }
                } else {
                    Intent(Intent.ACTION_VIEW, url)
                }
                // NEW_TASK lets startActivity work even when the context is not an Activity.
                val flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                intent.addFlags(flags)

                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, "Application is not installed", Toast.LENGTH_SHORT).show()
                }
                // Returning true in both branches stops the WebView from navigating to these links
                // itself, while false lets it load every other URL.
                true
            } else {
                false
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // This runs each time the WebView reports a finished page, not once per loadUrl call.
            onPageLoaded()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Load errors are only logged, with no retry and no message to the user.
            PokerLog.d(TAG, error.toString())
        }
    }
}
