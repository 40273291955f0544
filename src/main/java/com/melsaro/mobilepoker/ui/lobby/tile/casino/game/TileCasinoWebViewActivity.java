/*
 * Shows a casino game page in the app's WebView screen, using the URL and invalidate flag that
 * createBundle puts into the launch bundle. The WebView is not created here: it is taken from the
 * application's retaining controller, and the invalidate flag is passed along when it is fetched.
 * On start the activity loads the bundled URL only if that view has no page yet, and it closes
 * itself when there is neither a page nor a URL. The leave button and back navigation both send a
 * local invalidate-casino request. The home button opens the tile lobby and sends no such request.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.game;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melsaro.mobilepoker.PokerApplication;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalInvalidateCasinoRequest;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;

public class TileCasinoWebViewActivity extends WebViewActivity {
    private static final String TAG = "TileCasinoWebViewActivity";

    /**
     * Both extra keys carry the class tag as a prefix, so they stay apart from keys other screens
     * put in the same bundle.
     */
    private static final String CASINO_URL = TAG + "_CASINO_URL";
    private static final String CASINO_INVALIDATE = TAG + "_CASINO_INVALIDATE";

    public static Bundle createBundle(String casinoUrl, boolean invalidateGame) {
        Bundle bundle = new Bundle();
        bundle.putString(CASINO_URL, casinoUrl);
        bundle.putBoolean(CASINO_INVALIDATE, invalidateGame);
        return bundle;
    }

    @Override
    protected void initActivityViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);

        // Unlike the leave button, going home sends no invalidate request before this screen
        // finishes.
        findViewById(R.id.navigation_home_button).setOnClickListener(view -> {
            startPokerActivity(PokerActivityCreator.create(this, TileLobbyActivity.class));
            finish();
        });

        findViewById(R.id.navigation_leave_casino_button).setOnClickListener(view -> {
            sendLocalMessage(LocalInvalidateCasinoRequest.create());
            finish();
        });


        // The bundle read here is the one built by createBundle when the activity was launched.
        String url = getPokerIntentBundle().getString(CASINO_URL);
        // A retained web view may already have a page loaded
        if (webView.getUrl() == null && url == null) {
            // There is no page in the retained view and no URL to load, so nothing could be shown.
            finish();
        } else if (webView.getUrl() == null) {
            // The page loads only when the retained view is empty. A non-null getUrl means a page
            // is already there, and loading would replace it.
            loadWebView(url);
        }
    }

    @Override
    protected WebView getCustomWebView() {
        PokerApplication pokerApplication = (PokerApplication) getApplication();
        // The bundle's invalidate flag goes to the controller along with the request for the
        // shared casino WebView.
        return pokerApplication.getRetainingController().getCasinoWebView(getPokerIntentBundle().getBoolean(CASINO_INVALIDATE));

    }

    @Override
    protected ViewGroup getWebViewContainer() {
        return findViewById(R.id.webView_container);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.tile_casino_webview_activity;
    }

    @Override
    protected boolean hasRecentBar(ScreenOrientation orientation) {
        return true;
    }

    @Override
    protected void onGoingBack() {
        // Back navigation sends the same invalidate request as the leave button.
        sendLocalMessage(LocalInvalidateCasinoRequest.create());
    }
}
