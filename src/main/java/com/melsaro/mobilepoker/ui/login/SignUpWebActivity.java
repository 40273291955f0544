/*
 * Shows the web sign-up page inside the shared web-view activity and closes itself when the page
 * reports that registration is done. The page URL is read from the game service's settings once
 * the service connects. A script bridge named "app" lets the page call back into the activity, and
 * that call finishes it.
 */
package com.melsaro.mobilepoker.ui.login;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;
import com.melsaro.mobilepoker.util.PokerLog;

public class SignUpWebActivity extends WebViewActivity {

    private static final String JAVASCRIPT_APP_NAME = "app";
    private static final String ANDROID_CLIENT = "?isAndroid=true";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the login check is already off when the base activity's
        // own setup starts.
        disableLoginCheck();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.register);
    }

    @Override
    protected boolean shouldShowConnectionErrors() {
        return false;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The page can only load after the service connects, because its address comes from the
        // service settings. The appended query marks the request as coming from the Android
        // client.
        loadWebView(pokerData.getSettings().getWebSignUpUrl() + ANDROID_CLIENT);
    }

    @Override
    protected void initActivityViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);
        // Page script reaches the bridge as app.onRegistrationDone(), which ends up calling
        // finish() on this activity.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(() -> this.finish()), JAVASCRIPT_APP_NAME);
    }

    private static class WebViewJavaScriptInterface {

        private final JavaScriptCallback javaScriptCallback;

        public WebViewJavaScriptInterface(JavaScriptCallback javaScriptCallback) {
            this.javaScriptCallback = javaScriptCallback;
        }

        @JavascriptInterface
        public void onRegistrationDone() {
            PokerLog.d(TAG, "onRegistrationDone called from javascript");
            javaScriptCallback.onRegistrationDone();
        }
    }

    private interface JavaScriptCallback {
        void onRegistrationDone();
    }
}
