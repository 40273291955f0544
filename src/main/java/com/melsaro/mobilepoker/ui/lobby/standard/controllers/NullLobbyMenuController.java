/*
 * A no-op LobbyMenuController that skips the view lookup and ignores menu, tab, play-now and
 * filter updates. The private helpers are reached only through these emptied methods or through
 * listeners set in initView, so none of them run.
 */
package com.melsaro.mobilepoker.ui.lobby.standard.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class NullLobbyMenuController extends LobbyMenuController {

    @Override
    protected void initView() { }

    @Override
    public void initMenu(boolean isPlayNow, boolean showCurrencyIcon, FeatureBannerHandler featureBannerHandler) {

    }

    public void updateMenu(List<CurrencyData> currencies, int defaultCurrency, TableType tableType) { }

    public void updateSelectedTab(TableType tableType) { }

    public void enablePlayNow(boolean enabled) { }

    public void onFilterChanged(Filters filters) { }
}
