/*
 * A WebViewClient that hides a supplied loader view once a page finishes loading. It logs the
 * description of each received resource error at debug level and otherwise keeps the default
 * WebView behaviour.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsaro.mobilepoker.util.PokerLog;

public class PokerWebViewClient extends WebViewClient {

  private static final String TAG = "PokerWebViewClient";
  /**
   * The view hidden once loading ends; the caller must pass a non-null view.
   */
  private final View loader;

  public PokerWebViewClient(View loader) {
    super();
    this.loader = loader;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);

    loader.setVisibility(View.GONE);
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);

    PokerLog.d(TAG, error.getDescription().toString());
  }
}
