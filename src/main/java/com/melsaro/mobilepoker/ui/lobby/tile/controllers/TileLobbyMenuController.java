/*
 * Drives the lobby menu's currency area. It shows the selected currency as a name label or a theme
 * icon, and each opens a popup listing all currencies. With a single currency it hides the picker
 * and can show the balance with show and hide toggles instead. initView looks up the views and
 * builds the two popups. The flags stay false until initMenu sets them, and updateMenu reads them.
 * updateMenu then rebuilds both popups, and picking an item sends a local change-currency request.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalChangeCurrencyRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class TileLobbyMenuController extends StockViewController<Void> {

    private AppCompatTextView currencyTextView;
    private AppCompatTextView balanceTextView;
    private AppCompatTextView hideBalanceTextView;
    private AppCompatTextView showBalanceTextView;
    private AppCompatImageView currencyImageView;
    /**
     * Both popups get the same items; there are two so that each can be anchored to its own view,
     * the text label or the icon.
     */
    private PopupMenu imageViewCurrenciesPopupMenu;
    private PopupMenu textViewCurrenciesPopupMenu;

    private boolean showCurrencyIcon;
    /**
     * Only read in the single-currency branch of updateMenu.
     */
    private boolean shouldShowBalanceInsteadOfCurrency;

    @Override
    protected void initView() {
        currencyTextView = rootView.findViewById(R.id.currency_menu_item);
        currencyImageView = rootView.findViewById(R.id.currency_image_menu_item);
        balanceTextView = rootView.findViewById(R.id.balance_view);
        hideBalanceTextView = rootView.findViewById(R.id.balance_view_hide_text);
        showBalanceTextView = rootView.findViewById(R.id.balance_view_show_text);

        // The balance views start hidden; only handleBalanceView makes them visible.
        balanceTextView.setVisibility(View.GONE);
        hideBalanceTextView.setVisibility(View.GONE);
        showBalanceTextView.setVisibility(View.GONE);

        textViewCurrenciesPopupMenu = new PopupMenu(context, currencyTextView, Gravity.END);
        imageViewCurrenciesPopupMenu = new PopupMenu(context, currencyImageView, Gravity.END);

        // Both views share one handler, which tells them apart by view id.
        currencyTextView.setOnClickListener(this::showCurrencies);
        currencyImageView.setOnClickListener(this::showCurrencies);
    }

    public void initMenu(boolean showCurrencyIcon, boolean shouldShowBalanceInsteadOfCurrency) {
        this.showCurrencyIcon = showCurrencyIcon;
        this.shouldShowBalanceInsteadOfCurrency = shouldShowBalanceInsteadOfCurrency;
    }

    /**
     * currencies must hold at least one entry: an empty list falls into the single-currency
     * branch, where get(0) throws IndexOutOfBoundsException.
     */
    public void updateMenu(List<CurrencyData> currencies, int defaultCurrencyId, PlayerBalanceData balanceData) {
        Menu textViewMenu = textViewCurrenciesPopupMenu.getMenu();
        Menu imageViewMenu = imageViewCurrenciesPopupMenu.getMenu();

        // Clearing first keeps repeated calls from piling up duplicate items.
        textViewMenu.clear();
        imageViewMenu.clear();

        if (currencies.size() > 1) {
            for (CurrencyData currency : currencies) {
                addPopupMenuItem(textViewMenu, currency, defaultCurrencyId);
                addPopupMenuItem(imageViewMenu, currency, defaultCurrencyId);
            }
            // With exclusive set to true the group acts like radio buttons, so checking one
            // currency unchecks the rest.
            textViewMenu.setGroupCheckable(R.id.currencyGroup, true, true);
            imageViewMenu.setGroupCheckable(R.id.currencyGroup, true, true);
        } else {
            // These views are shown again only through updateCurrencyView, which a later
            // multi-currency call reaches when defaultCurrencyId matches an entry.
            currencyTextView.setVisibility(View.GONE);
            currencyImageView.setVisibility(View.GONE);
            CurrencyData currencyData = currencies.get(0);
            if (shouldShowBalanceInsteadOfCurrency) {
                handleBalanceView(balanceData, currencyData);
            }
            // Both toggles store the new choice and then redraw with the balance and currency
            // captured from this call.
            hideBalanceTextView.setOnClickListener(v -> {
                lobbySettingsPreferenceStorage.setShowCurrencyBalance(false);
                handleBalanceView(balanceData, currencyData);
            });
            showBalanceTextView.setOnClickListener(v -> {
                lobbySettingsPreferenceStorage.setShowCurrencyBalance(true);
                handleBalanceView(balanceData, currencyData);
            });
        }
    }

    /**
     * Reads the stored preference each time and shows either the formatted balance with the hide
     * toggle, or only the show toggle.
     */
    private void handleBalanceView(PlayerBalanceData balanceData, CurrencyData currencyData) {
        boolean showBalance = lobbySettingsPreferenceStorage.getShowCurrencyBalance();
        if (showBalance) {
            balanceTextView.setVisibility(View.VISIBLE);
            hideBalanceTextView.setVisibility(View.VISIBLE);
            showBalanceTextView.setVisibility(View.GONE);
            String balance = currencyData.getUserFriendlyValue(balanceData.getValue());
            balanceTextView.setText(balance);
        } else {
            balanceTextView.setVisibility(View.GONE);
            hideBalanceTextView.setVisibility(View.GONE);
            showBalanceTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The currency id doubles as the menu item id, which the click listener later sends back. The
     * default currency is drawn into the visible views, once for each of the two menus.
     */
    private void addPopupMenuItem(Menu menu, CurrencyData item, int defaultCurrencyId) {
        MenuItem menuItem = menu.add(R.id.currencyGroup, item.getId(), Menu.NONE, item.getName());
        menuItem.setChecked(item.getId() == defaultCurrencyId);

        if (item.getId() == defaultCurrencyId) {
            updateCurrencyView(context, item);
        }

        menuItem.setOnMenuItemClickListener(clickedMenuItem -> {
            // The item is checked at once; because the group is exclusive, the previous choice is
            // unchecked.
            clickedMenuItem.setChecked(true);
            uiMessageSender.sendLocalMessage(LocalChangeCurrencyRequest.create(clickedMenuItem.getItemId(), null));
            return true;
        });
    }

    private void updateCurrencyView(Context context, CurrencyData selectedCurrency) {
        // The drawable key is "currency_" plus the id, so id 3 looks up "currency_3". The
        // context's Resources must be a ThemeManager, or the cast throws ClassCastException.
        Drawable drawable = ((ThemeManager) context.getResources()).getDrawable("currency_" + selectedCurrency.getId());
        // Falls back to the text label when icons are off or the theme has no drawable for this
        // currency.
        if (!showCurrencyIcon || drawable == null) {
            currencyImageView.setVisibility(View.GONE);
            currencyTextView.setVisibility(View.VISIBLE);
        } else {
            currencyTextView.setVisibility(View.GONE);
            currencyImageView.setVisibility(View.VISIBLE);
        }
        // Both views are filled whichever one is visible, so either holds current data.
        currencyTextView.setText(selectedCurrency.getName());
        currencyImageView.setImageDrawable(drawable);
    }

    private void showCurrencies(View v) {
        if (v.getId() == R.id.currency_menu_item) {
            textViewCurrenciesPopupMenu.show();
        } else if (v.getId() == R.id.currency_image_menu_item) {
            imageViewCurrenciesPopupMenu.show();
        }
    }
}
