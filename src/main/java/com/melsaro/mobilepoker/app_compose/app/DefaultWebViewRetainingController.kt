/*
 * Holds one WebView built on the application context and hands it out for reuse across screens.
 * init must run first. Each request then either replaces the view with a fresh instance or
 * detaches the existing one from its current parent.
 */
package com.melsaro.mobilepoker.app_compose.app

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class DefaultWebViewRetainingController(
    private val application: PokerApp
): WebViewRetainingController {
    override fun init() {
        initCasinoWebView()
    }

    /**
     * Set only by initCasinoWebView; reading it before init or an invalidating call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var casinoWebView: WebView
    private fun initCasinoWebView(){
        casinoWebView = WebView(application)
        casinoWebView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        casinoWebView.setBackgroundColor(Color.TRANSPARENT)
        casinoWebView.settings.domStorageEnabled = true
        casinoWebView.settings.loadsImagesAutomatically = true
        casinoWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        casinoWebView.settings.javaScriptEnabled = true

        casinoWebView.webViewClient = WebViewClient()
    }

    override fun getCasinoWebView(invalidate: Boolean): WebView {
        if (invalidate) {
            initCasinoWebView()
        } else {
            (casinoWebView.parent as? ViewGroup)?.removeView(casinoWebView)
        }
        return casinoWebView
    }
}
