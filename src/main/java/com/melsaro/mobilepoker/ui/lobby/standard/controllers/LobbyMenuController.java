/*
 * Drives the lobby menu: a filter button that opens the filters drawer, a currency selector shown
 * either as text or as an icon, and an optional feature-banner info image. initView finds the
 * views and builds two popup menus, one anchored to each currency view. initMenu stores the
 * play-now and icon flags and sets up the banner. updateMenu rebuilds both popups from the
 * currency list and records the selected tab. Picking a currency sends a local change-currency
 * request tagged with the last recorded table type.
 */
package com.melsaro.mobilepoker.ui.lobby.standard.controllers;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalChangeCurrencyRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class LobbyMenuController extends StockViewController<Void> {
    private ImageView filterItem;
    private AppCompatTextView currencyTextView;
    private AppCompatImageView currencyImageView;
    /**
     * Both popups get the same items, so whichever currency view is visible opens a menu anchored
     * to itself.
     */
    private PopupMenu textViewCurrenciesPopupMenu;
    private PopupMenu imageViewCurrenciesPopupMenu;
    private ImageView appFeatureBannerInfoImage;
    /**
     * Set by initMenu; the filter button is hidden only when this and the PLAY_NOW tab are both
     * true.
     */
    private boolean isPlayNow;
    /**
     * Last tab passed to updateSelectedTab, read at click time by each currency item listener;
     * null until the first update.
     */
    private TableType tableType;
    private boolean showCurrencyIcon;

    @Override
    protected void initView() {
        filterItem = rootView.findViewById(R.id.filter_menu_item);
        currencyTextView = rootView.findViewById(R.id.currency_menu_item);
        currencyTextView.setBackgroundDrawable(resources.getDrawable(R.drawable.lobby_all_button));
        currencyImageView = rootView.findViewById(R.id.currency_image_menu_item);
        appFeatureBannerInfoImage = rootView.findViewById(R.id.app_feature_banner_info);

        // Gravity.END aligns each popup with the end edge of its anchor view.
        textViewCurrenciesPopupMenu = new PopupMenu(context, currencyTextView, Gravity.END);
        imageViewCurrenciesPopupMenu = new PopupMenu(context, currencyImageView, Gravity.END);

        filterItem.setOnClickListener(v -> drawerHandler.openDrawer(DrawerActor.FILTERS));
        currencyTextView.setOnClickListener(this::showCurrencies);
        currencyImageView.setOnClickListener(this::showCurrencies);
    }

    public void initMenu(boolean isPlayNow, boolean showCurrencyIcon, FeatureBannerHandler featureBannerHandler) {
        this.isPlayNow = isPlayNow;
        this.showCurrencyIcon = showCurrencyIcon;

        displayFeatureBanner(featureBannerHandler);
    }

    public void updateMenu(List<CurrencyData> currencies, int defaultCurrency, TableType type) {
        updateCurrencies(currencies, defaultCurrency);
        updateSelectedTab(type);
    }

    public void updateSelectedTab(TableType tableType) {
        this.tableType = tableType;
        enablePlayNow(tableType == TableType.PLAY_NOW);
    }

    /**
     * Example: enablePlayNow(true) while isPlayNow is false still shows the filter button.
     */
    public void enablePlayNow(boolean enabled) {
        if (enabled && isPlayNow) {
            AndroidUtil.hideView(filterItem);
        } else {
            AndroidUtil.showView(filterItem);
        }
    }

    private void displayFeatureBanner(FeatureBannerHandler featureBannerHandler) {
        // With no handler the info image keeps whatever visibility and listener it already had.
        if(featureBannerHandler == null) {
            return;
        }
        var featureBannerLocation = FeatureBanner.FeatureBannerLocation.NEW_FEATURE_DESCRIPTION_POPUP;
        if (featureBannerHandler.hasBannerForLocation(featureBannerLocation)) {
            appFeatureBannerInfoImage.setVisibility(View.VISIBLE);
            appFeatureBannerInfoImage.setOnClickListener(v -> {
                var bundle = FeatureBannerDialog.makeBundle(featureBannerHandler, featureBannerLocation);
                // The location name doubles as the dialog tag.
                this.showPokerDialog(FeatureBannerDialog.class, bundle, false, featureBannerLocation.name());
            });
        } else {
            appFeatureBannerInfoImage.setVisibility(View.GONE);
            appFeatureBannerInfoImage.setOnClickListener(null);
        }
    }

    /**
     * Both menus are cleared first, so repeated calls do not stack duplicate items.
     */
    private void updateCurrencies(List<CurrencyData> currencies, int defaultCurrency) {
        Menu currenciesTextMenu = textViewCurrenciesPopupMenu.getMenu();
        Menu currenciesImageMenu = imageViewCurrenciesPopupMenu.getMenu();
        currenciesTextMenu.clear();
        currenciesImageMenu.clear();

        // With zero or one currency no items are added and both currency views are hidden; with
        // two or more, the currency whose id equals defaultCurrency is checked and displayed.
        if (currencies.size() > 1) {
            for (CurrencyData currency : currencies) {
                addPopupMenuItem(currenciesTextMenu, currency, defaultCurrency);
                addPopupMenuItem(currenciesImageMenu, currency, defaultCurrency);
            }
            // Exclusive checkable group: checking one item unchecks the rest, radio-style.
            currenciesTextMenu.setGroupCheckable(R.id.currencyGroup, true, true);
            currenciesImageMenu.setGroupCheckable(R.id.currencyGroup, true, true);
        } else {
            currencyTextView.setVisibility(View.GONE);
            currencyImageView.setVisibility(View.GONE);
        }
    }

    private void addPopupMenuItem(Menu currenciesMenu, CurrencyData currency, int defaultCurrency) {
        MenuItem item = currenciesMenu.add(R.id.currencyGroup, currency.getId(), Menu.NONE, currency.getName());
        item.setChecked(currency.getId() == defaultCurrency);
        // Runs once per menu, so the default currency's view is updated twice with the same data.
        if (currency.getId() == defaultCurrency) {
            updateCurrencyView(currency);
        }

        item.setOnMenuItemClickListener(menuItem -> {
            // Only the menu check mark changes here; the displayed currency view is left as is
            // until the next updateMenu.
            menuItem.setChecked(true);
            uiMessageSender.sendLocalMessage(LocalChangeCurrencyRequest.create(menuItem.getItemId(), tableType));
            return true;
        });
    }

    private void updateCurrencyView(CurrencyData currencyData) {
        // The drawable is looked up by name, for example id 7 gives "currency_7"; the result may
        // be null.
        Drawable currencyDrawable = resources.getDrawable("currency_" + currencyData.getId());
        // The icon view is used only when icons are enabled and a drawable exists; otherwise the
        // text view shows the name.
        if (showCurrencyIcon && currencyDrawable != null) {
            currencyTextView.setVisibility(View.GONE);
            currencyImageView.setVisibility(View.VISIBLE);
        } else {
            currencyImageView.setVisibility(View.GONE);
            currencyTextView.setVisibility(View.VISIBLE);
        }

        // Both views are filled regardless of which is visible.
        currencyTextView.setText(currencyData.getName());
        currencyImageView.setImageDrawable(currencyDrawable);
    }

    /**
     * Picks the popup anchored to the clicked view by its id; other ids do nothing.
     */
    private void showCurrencies(View v) {
        if (v.getId() == R.id.currency_menu_item) {
            textViewCurrenciesPopupMenu.show();
        } else if (v.getId() == R.id.currency_image_menu_item) {
            imageViewCurrenciesPopupMenu.show();
        }
    }

    public void onFilterChanged(Filters filters) {
        // The icon swaps between the active and standard drawables so the user can see when
        // filters are applied.
        if (filters.isAnyFilterActive()) {
            filterItem.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.filter_active, null));
        } else {
            filterItem.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.filter_standard, null));
        }
    }
}
