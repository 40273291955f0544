/*
 * Drives the "Buy Emoticons" screen. It shows a grid of package cards, a placeholder when the list
 * is empty, the redirect buttons and the balance. init stores the currency type, virtual currency
 * and redirect buttons, and it must run before updateData. updateData refreshes the grid and
 * rebuilds the buttons. Each card's buy button either opens the package's URL or shows
 * BuyEmotikenPackageDialog for its ID.
 */
package com.melsaro.mobilepoker.ui.shop.emotikens;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonRedirectButton;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.shop.EmotikenCurrencyType;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.EmoticonUtil;

import java.util.List;
import java.util.Locale;

/**
 * This controller controls the 'Buy Emoticons' screen: the Recycler View displaying info about
 * the emoticon packages, the redirect buttons and the current balance.
 */
public class BuyEmotikensViewController extends StockViewController<List<EmotikenPackageData>> {

    /**
     * Grid column counts: 2 in any portrait orientation, 5 otherwise.
     */
    private static final int SPAN_COUNT_LANDSCAPE = 5;
    private static final int SPAN_COUNT_PORTRAIT = 2;

    private PokerTextView currentBalanceTextView;
    private PokerTextView noEmotikenPackages;
    private RecyclerView itemsRecyclerView;
    private ViewGroup shopButtonsContainer;

    private EmotikenCurrencyType emotikenCurrencyType;
    private CurrencyData virtualCurrency;
    /**
     * The binder casts every holder to EmotikenPackageItemViewHolder, which holds only for the
     * ITEM view type made by EmotikenItemFactory.
     */
    private final RecyclerAdapter<EmotikenPackageUIData> adapter = new RecyclerAdapter<>(
            new EmotikenItemFactory(),
            new RecyclerViewBinder<>((holder, item, pos) -> onBind((EmotikenItemFactory.EmotikenPackageItemViewHolder)holder, item)));
    private List<EmoticonRedirectButton> emoticonRedirectButtons;

    @Override
    protected void initView() {
        noEmotikenPackages = rootView.findViewById(R.id.no_emotiken_packages);
        itemsRecyclerView = rootView.findViewById(R.id.itemsRecyclerView);

        // For example, landscape gives a 5-column grid, so 12 packages fill three rows, the last
        // holding 2 cards.
        int lanesCount = screenOrientation.isAnyPortrait() ?
                                         SPAN_COUNT_PORTRAIT : SPAN_COUNT_LANDSCAPE;
        itemsRecyclerView.setLayoutManager(new GridLayoutManager(context, lanesCount));
        currentBalanceTextView = rootView.findViewById(R.id.currentBalanceTextView);
        itemsRecyclerView.setAdapter(adapter);
        shopButtonsContainer = rootView.findViewById(R.id.redirect_buttons_container);
    }

    /**
     * The amount is formatted with the currency passed in here, not with the one stored by init.
     */
    public void updateBalance(PlayerBalanceData playerBalanceData, CurrencyData virtualCurrency) {
        currentBalanceTextView.setText(virtualCurrency.getUserFriendlyValue(playerBalanceData.getValue()));
    }

    @Override
    public void updateData(List<EmotikenPackageData> emotikenPackages) {
        // An empty list shows the "no packages" text and hides the grid. A non-empty list does the
        // reverse.
        if (emotikenPackages.isEmpty()) {
            AndroidUtil.showView(noEmotikenPackages);
            AndroidUtil.hideView(itemsRecyclerView);
        } else {
            AndroidUtil.showView(itemsRecyclerView);
            AndroidUtil.hideView(noEmotikenPackages);
        }

        // Raw server data is wrapped into EmotikenPackageUIData before the adapter sees it.
        adapter.updateList(() -> EmotikenPackageUIData.create(emotikenPackages));

        // The container is cleared first, so repeated updateData calls don't stack duplicate
        // buttons.
        shopButtonsContainer.removeAllViews();
        for (EmoticonRedirectButton emoticonRedirectButton : emoticonRedirectButtons) {
            // Inflated without a parent, then attached by addView below.
            View item = LayoutInflater.from(context).inflate(R.layout.shop_redirect_button, null);
            PokerButton button = item.findViewById(R.id.redirect_button);

            button.setText(emoticonRedirectButton.getDisplayValue());
            // Each button captures its own entry, so it opens that entry's URL.
            button.setOnClickListener(v -> openUrl(emoticonRedirectButton.getUrl()));
            shopButtonsContainer.addView(item);
        }
        shopButtonsContainer.invalidate();
    }

    private void onBind(EmotikenItemFactory.EmotikenPackageItemViewHolder holder, EmotikenPackageUIData item) {
        holder.title.setText(item.getTitle());
        // With no virtual currency, the count is followed by an empty suffix.
        String emotikenCurrency = this.virtualCurrency != null ? this.virtualCurrency.getName() : "";
        holder.emotiken.setText(String.format(Locale.getDefault(), "%d %s", item.getEmotikenCount(), emotikenCurrency));
        String costStringValue = item.getCurrencyData().getUserFriendlyValue(item.getCost());
        // The display currency prefix is used only when the package's currency data is invalid and
        // a display currency is given. Otherwise the prefix is empty and the button text starts
        // with a space.
        String pokerCurrencyString = (item.getCurrencyData().isInvalid() && item.getDisplayCurrency() != null) ? item.getDisplayCurrency() : "";
        holder.buyButton.setText(String.format(Locale.getDefault(), "%s %s", pokerCurrencyString, costStringValue));
        holder.buyButton.setOnClickListener(v -> buyEmotikenPackage(item));

        int emoticonDrawableId = EmoticonUtil.getDrawableForAmount(item.getEmotikenCount(), this.emotikenCurrencyType);
        holder.imageView.setImageDrawable(ContextCompat.getDrawable(this.context, emoticonDrawableId));
    }

    /**
     * The dialog receives only the package ID and looks the package up again by itself.
     */
    private void buyEmotikenPackage(EmotikenPackageUIData item) {
        // Packages with a buy URL are bought externally; the rest through the purchase dialog
        if(!TextUtils.isEmpty(item.getBuyUrl())) {
            openUrl(item.getBuyUrl());
            return;
        }

        showPokerDialog(BuyEmotikenPackageDialog.class,
                BuyEmotikenPackageDialog.makeBundle(item.getId()));
    }

    /**
     * Only stores the values. Nothing is redrawn until the next updateData or rebind.
     */
    public void init(EmotikenCurrencyType emotikenCurrencyType, CurrencyData virtualCurrency, List<EmoticonRedirectButton> emoticonRedirectButtons) {
        this.emotikenCurrencyType = emotikenCurrencyType;
        this.virtualCurrency = virtualCurrency;
        this.emoticonRedirectButtons = emoticonRedirectButtons;
    }
}
