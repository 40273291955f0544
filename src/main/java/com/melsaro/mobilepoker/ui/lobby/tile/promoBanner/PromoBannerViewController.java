/*
 * Binds promo banner and jackpot banner rows and turns a tap on a banner into navigation. A tapped
 * image banner's action value is mapped to a BannerAction. Depending on that action, the
 * controller opens a URL, sends a local request to show one tournament's details, or switches the
 * lobby pager to a tab or to a poker sub-page chosen by table type. The pager handler, the message
 * sender and URL opening are inherited and not set up in this class.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.promoBanner;

import android.text.TextUtils;

import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.BannerAction;
import com.melsaro.mobilepoker.ui.lobby.ring.BannerUIData;
import com.melsaro.mobilepoker.ui.lobby.ring.JackPotUIData;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyTab;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PromoBannerViewController extends StockViewController<Void> {

    // Filters for the promo banner types
    static public List<String> portraitFilters = new ArrayList<>();
    static public List<String> lobbyFilters = new ArrayList<>();
    static public List<String> jackpotBannerFilter = new ArrayList<>();

    static {
        // Each filter list starts with exactly one tag. The lists are public, static and mutable,
        // so every instance and every caller shares them and can change them.
        portraitFilters.add("top");
        lobbyFilters.add("lobby");
        jackpotBannerFilter.add("right");
    }

    @Override
    protected void initView() {

    }

    public void onBindViewHolder(PromoBannerViewHolder promoBannerViewHolder, final BannerUIData bannerUIData) {
        ImageUtil.setImage(promoBannerViewHolder.bannerImage, bannerUIData.getImage());
        // The lambda captures the BannerUIData being bound, and each bind replaces the listener of
        // a recycled holder, so a tap always acts on the banner currently shown.
        promoBannerViewHolder.bannerImage.setOnClickListener(view -> handleAdvertisementClick(bannerUIData));
    }

    public void onBindViewHolder(JackpotPromoBannerViewHolder jackpotPromoBannerViewHolder, final JackPotUIData jackPotUIData) {
        jackpotPromoBannerViewHolder.jackpotNameTextView.setText(jackPotUIData.getName());
        jackpotPromoBannerViewHolder.jackpotPrizeTextView.setText(jackPotUIData.getPrize());
    }

    private void openTab(TileLobbyTab lobbyTab) {
        pagerHandler.setActivePage(lobbyTab.getId());
    }

    private void openTab(TableType tableType) {
        // Table types have no tabs of their own: the pager goes to the poker tab and passes the
        // table type's value to pick the sub-page.
        pagerHandler.setActivePage(TileLobbyTab.POKER.getId(), tableType.getValue());
    }

    public void handleAdvertisementClick(BannerUIData bannerUIData) {
        switch (BannerAction.getByValue(bannerUIData.getAction())) {
            case Url:
                // A null or empty URL is skipped, so a URL banner with no link does nothing when
                // tapped.
                if (!TextUtils.isEmpty(bannerUIData.getUrl())) {
                    openUrl(bannerUIData.getUrl());
                }
                break;
            case Tournament:
                final LocalOpenTableDetailsRequest request = LocalOpenTableDetailsRequest.create(bannerUIData.getTournamentId(), TableType.TOURNAMENT);
                uiMessageSender.sendLocalMessage(request);
                break;
            case Rings:
                openTab(TableType.RING);
                break;
            case Tournaments:
                openTab(TableType.TOURNAMENT);
                break;
            case SnG:
                openTab(TableType.SIT_N_GO);
                break;
            case Cashier:
                openTab(TileLobbyTab.DEPOSIT);
                break;
            case Profile:
                openTab(TileLobbyTab.ACCOUNT);
                break;
            // Actions without a case here are ignored on tap.
            default:
                break;
        }
    }
}
