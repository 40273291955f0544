/*
 * Contract for initialising and handing out a retained casino WebView.
 */
package com.melsaro.mobilepoker.app_compose.app

import android.webkit.WebView

interface WebViewRetainingController {

    fun init()

    fun getCasinoWebView(invalidate: Boolean): WebView
}
