/*
 * Shows or hides the table's casino button from three flags and opens a casino screen when it is
 * tapped.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyTab;
import com.melsaro.mobilepoker.ui.lobby.tile.casino.game.TileCasinoWebViewActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class TableCasinoViewController extends StockViewController<Void> {

    private View casinoTableBtn;

    @Override
    protected void initView() {
        casinoTableBtn = rootView.findViewById(R.id.casinoTableBtn);
    }

    public void init(boolean isCasinoEnabled, boolean isNativeCasinoEnabled, boolean isNativeCasinoLaunchEnabled) {
        // The button appears only when both the casino and native casino flags are set, and the
        // launch flag then picks the on or off icon and which screen a tap opens; otherwise the
        // button is hidden and its listener and background are cleared.
        if (isCasinoEnabled && isNativeCasinoEnabled) {
            casinoTableBtn.setVisibility(View.VISIBLE);

            Drawable iconDrawable = ResourcesCompat.getDrawable(resources, isNativeCasinoLaunchEnabled ? R.drawable.nav_casino_on : R.drawable.nav_casino_off, theme);
            casinoTableBtn.setBackground(iconDrawable);
            casinoTableBtn.setOnClickListener(view -> openCasino(isNativeCasinoLaunchEnabled));
        } else {
            casinoTableBtn.setVisibility(View.GONE);
            casinoTableBtn.setOnClickListener(null);
            casinoTableBtn.setBackground(null);
        }
    }

    private void openCasino(boolean isWebCasino) {
        // Receives the launch flag: true opens the casino web view activity, false opens the tile
        // lobby on its casino tab.
        if (isWebCasino) {
            startPokerActivity(TileCasinoWebViewActivity.class, TileCasinoWebViewActivity.createBundle(null, false));
        } else {
            startPokerActivity(TileLobbyActivity.class, TileLobbyActivity.createBundle(TileLobbyTab.CASINO.getId()));
        }
    }
}
