/*
 * Web view screen that loads the leaderboard address from the server settings once the game
 * service connects. Back finishes the activity directly.
 */
package com.melsaro.mobilepoker.ui.leaderboard;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;

public class LeaderboardActivity extends WebViewActivity {

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        final String url = data.getSettings().leaderboardLink();
        loadWebView(url);
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.leaderboard);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
