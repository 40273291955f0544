/*
 * Supplies the name under which PokerWebViewController exposes a callback object to page
 * JavaScript.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.webview

interface JavaScriptCallback {
    val name: String
}
