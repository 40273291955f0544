/*
 * Shows web content in a WebView that comes either from the layout or from a subclass, and lets
 * the page hand some links to other apps or open a file picker. initActivityViews picks and sets
 * up the view. onCreate restores any saved page state and registers the file chooser launcher.
 * Subclasses call loadWebView, which loads at most once, and not at all after a state restore. The
 * chrome client parks the page's pending file callback in the activity, and the launcher's result
 * answers and clears it.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.util.PokerLog;

import java.net.URISyntaxException;

public abstract class WebViewActivity extends StockActivity {

	protected static final String TAG = WebViewActivity.class.getSimpleName();

	/**
	 * Key under which the WebView's own state bundle is nested inside the activity's saved state.
	 */
	protected static final String WEB_VIEW_STATE = TAG + "_web_view_state";

	protected WebView webView;
	private ValueCallback<Uri[]> filePathCallback;
	private ActivityResultLauncher<Intent> fileChooserLauncher;

	/**
	 * Becomes true on the first loadWebView call or after a state restore; while true, loadWebView
	 * does nothing.
	 */
	protected boolean alreadyLoaded = false;

	@Override
	protected int getLayout(ScreenOrientation screenOrientation) {
		return R.layout.activity_webview;
	}

	@Override
	protected ThemeType getThemeType() {
		return ThemeType.THEME_WITH_ACTION_BAR;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only a recreated activity gets a non-null bundle, and webView must already be assigned
		// here; marking it loaded keeps loadWebView from replacing the restored page and history.
		if (savedInstanceState != null) {
			Bundle webViewState = savedInstanceState.getBundle(WEB_VIEW_STATE);

			webView.restoreState(webViewState);

			alreadyLoaded = true;
		}

		// registerForActivityResult must run before the activity is started, which is why it sits
		// in onCreate; the callback is cleared after use so each page request is answered exactly
		// once.
		fileChooserLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				result -> {
					if (filePathCallback != null) {
						Uri[] results = WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData());
						filePathCallback.onReceiveValue(results);
						filePathCallback = null;
					}
				});
	}

	@Override
	protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
		super.initActivityViews(screenOrientation, savedInstanceState);

		webView = getCustomWebView();

		// Only the layout WebView gets these settings and the loader-hiding client; a custom view
		// keeps whatever setup its subclass gave it.
		if (webView == null) {
			webView = findViewById(R.id.webView);
			webView.setBackgroundColor(Color.TRANSPARENT);

			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setLoadsImagesAutomatically(true);
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new PokerWebViewClient(findViewById(R.id.loader)));
		} else {
			// A subclass that returns a custom WebView must also override getWebViewContainer,
			// because the default returns null.
			ViewGroup container = getWebViewContainer();

			container.removeAllViews();
			container.addView(webView);
		}

		// Both branches get the chrome client, so file inputs work with either view.
		webView.setWebChromeClient(new PokerWebChromeClient());
	}

	protected void loadWebView(String url) {
		if (!alreadyLoaded) {
			alreadyLoaded = true;

			webView.loadUrl(url);

			PokerLog.d(TAG, url);
		}
	}

	@Override
	public void onBackPressed() {
		// Back first walks the page history and leaves the screen only when there is nothing to go
		// back to.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();

			// Hook for subclasses, run only after the activity itself has handled back.
			onGoingBack();
		}
	}

	protected void onGoingBack() {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		Bundle webViewState = new Bundle();
		webView.saveState(webViewState);

		outState.putBundle(WEB_VIEW_STATE, webViewState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The action bar home arrow acts like back, so it also steps through page history
			// first.
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	protected WebView getCustomWebView() {
		return null;
	}

	protected ViewGroup getWebViewContainer()
	{
		return null;
	}

	private static class PokerWebViewClient extends WebViewClient {

		private final View loader;

		private PokerWebViewClient(View loader) {
			this.loader = loader;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			loader.setVisibility(View.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// URLs containing "wc:" or starting with "intent:" are sent to another app; all other
			// URLs stay in the WebView.
			if (url.contains("wc:") || url.startsWith("intent:")) {
				Intent intent;
				if (url.startsWith("intent:")) {
					try {
						intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					} catch (URISyntaxException e) {
						PokerLog.d(TAG, url);
						// Returning true even on a parse failure stops the WebView from trying to
						// load the malformed intent URL itself.
						return true;
					}
					// Only browsable activities may handle the parsed intent, and the component
					// and selector named in the URL are cleared, so the system resolves the
					// target.
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setComponent(null);
					intent.setSelector(null);
				} else {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				Context context = view.getContext();
				// Checking resolution first avoids an ActivityNotFoundException from startActivity
				// and shows a toast instead.
				if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
					context.startActivity(intent);
				} else {
					Toast.makeText(context, "Application is not installed", Toast.LENGTH_SHORT).show();
				}
				return true;
			}
			return false;
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);

			PokerLog.d(TAG, error.getDescription().toString());
		}
	}

	private class PokerWebChromeClient extends WebChromeClient {

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// Only one file request is held at a time; an older unanswered one is given null so
			// the page is not left waiting.
			if (WebViewActivity.this.filePathCallback != null) {
				WebViewActivity.this.filePathCallback.onReceiveValue(null);
			}

			WebViewActivity.this.filePathCallback = filePathCallback;

			try {
				fileChooserLauncher.launch(fileChooserParams.createIntent());
			} catch (ActivityNotFoundException e) {
				// Clearing the callback and returning false tells the WebView no chooser opened,
				// so the page does not wait for a result.
				WebViewActivity.this.filePathCallback = null;
				Toast.makeText(WebViewActivity.this,
						R.string.file_app_chooser_error_message,
						Toast.LENGTH_SHORT).show();

				return false;
			}

			return true;
		}
	}
}
