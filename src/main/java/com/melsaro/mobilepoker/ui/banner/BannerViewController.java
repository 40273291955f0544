/*
 * Shows a single banner image and turns a tap on it into an app action chosen by the banner's
 * action code. The action can open a link, switch the lobby pager to the ring, sit-and-go or
 * tournament page, start the cashier screen, open the settings drawer, or ask for one tournament's
 * details through a local message. The pager, drawer, orientation and message handlers it uses
 * come from StockViewController.
 */
package com.melsaro.mobilepoker.ui.banner;

import android.text.TextUtils;

import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.BannerAction;
import com.melsaro.mobilepoker.ui.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.ring.BannerUIData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.ImageUtil;

public class BannerViewController extends StockViewController<Void> {

    /**
     * Each bind replaces the click listener, so a recycled holder always acts on the data bound to
     * it last.
     */
    public void onBindViewHolder(final BannerViewHolder holder, final BannerUIData data) {
        ImageUtil.setImage(holder.bannerImage, data.getImage());
        holder.bannerImage.setOnClickListener(v -> handleAdvertisementClick(data));
    }

    @Override
    protected void initView() {
        //Do nothing
    }

    /**
     * The table type's value is used directly as the pager page to select.
     */
    private void openTab(TableType tableType) {
        pagerHandler.setActivePage(tableType.getValue());
    }

    private void handleAdvertisementClick(final BannerUIData data) {
        switch (BannerAction.getByValue(data.getAction())) {
            case Url:
                // An empty or null URL makes the tap do nothing.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    openUrl(data.getUrl());
                }
                break;
            case Rings:
                openTab(TableType.RING);
                break;
            case SnG:
                openTab(TableType.SIT_N_GO);
                break;
            case Cashier:
                startPokerActivity(CashierActivity.class);
                break;
            case Profile:
                // Either landscape variant gets the landscape settings drawer; every other
                // orientation gets the portrait one.
                if (screenOrientation.isAnyLandscape()) {
                    drawerHandler.openDrawer(DrawerActor.LOBBY_LANDSCAPE_SETTINGS);
                } else {
                    drawerHandler.openDrawer(DrawerActor.LOBBY_PORTRAIT_SETTINGS);
                }
                break;
            case Tournaments:
                openTab(TableType.TOURNAMENT);
                break;
            case Tournament:
                uiMessageSender.sendLocalMessage(LocalOpenTableDetailsRequest.create(data.getTournamentId(), TableType.TOURNAMENT));
                break;
            default:
                //do nothing
        }
    }
}
