/*
 * Keeps one WebView alive at application level so screens can borrow it again instead of building
 * a new one each time. init stores the application and builds the view, so it must run before
 * getCasinoWebView, which reads the stored view.
 */
package com.melsaro.mobilepoker;

import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RetainingController {

    private WebView casinoWebView = null;
    private PokerApplication pokerApplication;

    public void init(PokerApplication pokerApplication) {
        this.pokerApplication = pokerApplication;
        initCasinoWebView();
    }

    private void initCasinoWebView() {
        casinoWebView = new WebView(this.pokerApplication);
        casinoWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        casinoWebView.setBackgroundColor(Color.TRANSPARENT);
        casinoWebView.getSettings().setDomStorageEnabled(true);
        casinoWebView.getSettings().setLoadsImagesAutomatically(true);
        casinoWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        casinoWebView.getSettings().setJavaScriptEnabled(true);
        casinoWebView.setWebViewClient(new WebViewClient());
    }

    /**
     * With shouldRecreate the old view is replaced by a fresh, empty one; otherwise the same view
     * is returned after detaching it, because an Android View can have only one parent and adding
     * it to a new layout while still attached throws.
     */
    public WebView getCasinoWebView(boolean shouldRecreate) {
        if(shouldRecreate) {
            initCasinoWebView();
        } else {
            ViewGroup parent =  (ViewGroup) casinoWebView.getParent();
            if(parent != null) {
                parent.removeView(casinoWebView);
            }
        }
        return casinoWebView;
    }


}
