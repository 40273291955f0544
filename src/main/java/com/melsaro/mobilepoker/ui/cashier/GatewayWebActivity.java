/*
 * Web view screen for a payment gateway page. createBundle packs the URL and a string resource id
 * for the title. onCreate and getPokerTitle read both back from the intent bundle. Back always
 * finishes the activity.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.os.Bundle;

import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;

public class GatewayWebActivity extends WebViewActivity {

    private static final String URL = "GatewayWebActivity.URL";
    private static final String TITLE_ID = "GatewayWebActivity.TITLE_ID";

    public static Bundle createBundle(String url, int titleId) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putInt(TITLE_ID, titleId);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadWebView(getPokerIntentBundle().getString(URL));
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(getPokerIntentBundle().getInt(TITLE_ID));
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly, without calling the superclass.
        finish();
    }
}
