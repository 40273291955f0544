/*
 * Shows ring-chip currency packages in a grid, filtered by the currency chosen in a
 * CurrencyChangeSubController picker, and opens a purchase dialog for a tapped package. The
 * unfiltered package list is kept in allCurrencyPackages. A new list from updateData(List) and a
 * picker change through onCurrencyChanged both lead into the private updateData(CurrencyData),
 * which rebuilds the visible rows. onBind looks up each row's paying and bought currency ids in
 * allCurrencies, so initCurrencies needs to have run before rows are bound for prices and currency
 * names to appear.
 */
package com.melsaro.mobilepoker.ui.shop.ring_chips;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTicketsRequest;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.dialogs.BuyCurrencyPackageDialog;
import com.melsaro.mobilepoker.ui.shop.CurrencyChangeCallback;
import com.melsaro.mobilepoker.ui.shop.CurrencyChangeSubController;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyRingChipsViewController extends StockViewController<List<CurrencyPackage>> implements CurrencyChangeCallback {

    /**
     * Grid column counts: any portrait orientation gets 2 columns, every other orientation gets 3.
     */
    private static final int SPAN_COUNT_PORTRAIT = 2;
    private static final int SPAN_COUNT_LANDSCAPE = 3;

    /**
     * Every currency passed to initCurrencies; onBind uses this list to turn a package's currency
     * ids into names and price formatting.
     */
    private final List<CurrencyData> allCurrencies = new ArrayList<>();

    /**
     * Unfiltered copy of the latest package list, kept so a currency change can filter again
     * locally without a new server request.
     */
    private final ArrayList<CurrencyPackage> allCurrencyPackages = new ArrayList<>();
    private final RecyclerAdapter<CurrencyPackageUIData> currencyPackageListRecyclerAdapter = new RecyclerAdapter<>(
            new CurrencyPackageItemHolderFactory(), new RecyclerViewBinder<>((holder, data, position) -> onBind((CurrencyPackageItemHolderFactory.CurrencyPackageViewHolder) holder, data)));

    private RecyclerView currencyPackagesRecyclerView;

    /**
     * Drives the currency picker and calls back onCurrencyChanged when the user picks another
     * currency.
     */
    CurrencyChangeSubController currencyChangeSubController = new CurrencyChangeSubController(this);
    private CurrencyData virtualCurrency;
    private PokerTextView noRingChipsPackages;

    @Override
    protected void initView() {
        noRingChipsPackages = rootView.findViewById(R.id.no_ring_chips_packages);
        currencyPackagesRecyclerView = rootView.findViewById(R.id.ringChipPackagesRecyclerView);

        GridLayoutManager layoutManager = new GridLayoutManager(currencyPackagesRecyclerView.getContext(), getSpanCount());
        currencyPackagesRecyclerView.setLayoutManager(layoutManager);
        currencyPackagesRecyclerView.setAdapter(currencyPackageListRecyclerAdapter);
        currencyChangeSubController.initView(rootView);
    }

    private int getSpanCount() {
        if (screenOrientation.isAnyPortrait()) {
            return SPAN_COUNT_PORTRAIT;
        }
        return SPAN_COUNT_LANDSCAPE;
    }

    @Override
    public void updateData(List<CurrencyPackage> newData) {
        // Clearing before addAll replaces the stored packages rather than appending to them; the
        // filter then runs again for whatever currency the picker holds.
        allCurrencyPackages.clear();
        allCurrencyPackages.addAll(newData);
        updateData(currencyChangeSubController.getSelectedCurrency());
    }

    public void initCurrencies(List<CurrencyData> currencies, CurrencyData virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
        allCurrencies.clear();
        allCurrencies.addAll(currencies);
        // No default is given to the picker here. virtualCurrency is kept only for the request
        // below and for the purchase dialog.
        currencyChangeSubController.initCurrencies(currencies, null);
        // Sent once, when currencies are set, keyed by the virtual currency's id. Package lists
        // reach this controller only through updateData(List).
        uiMessageSender.sendMessage(GetTicketsRequest.create(virtualCurrency.getId()));
    }

    @Override
    public void onCurrencyChanged(CurrencyData currency) {
        updateData(currency);
    }

    /**
     * Keeps only packages that sell the given currency. For example, packages that buy currency
     * ids 3, 5 and 3, with currency 3 selected, give two rows. An empty result swaps the grid for
     * the no-packages text, and both views are toggled on every call, so a later non-empty list
     * brings the grid back.
     */
    private void updateData(CurrencyData currency) {
        ArrayList<CurrencyPackageUIData> filteredList = new ArrayList<>();
        for (CurrencyPackage currencyPackage : allCurrencyPackages) {
            if (currencyPackage.getCurrencyToBuyId() == currency.getId()) {
                filteredList.add(CurrencyPackageUIData.create(currencyPackage));
            }
        }

        if (filteredList.isEmpty()) {
            AndroidUtil.showView(noRingChipsPackages);
            AndroidUtil.hideView(currencyPackagesRecyclerView);
        } else {
            AndroidUtil.showView(currencyPackagesRecyclerView);
            AndroidUtil.hideView(noRingChipsPackages);
        }
        currencyPackageListRecyclerAdapter.updateList(filteredList);
    }

    /**
     * Because of the else-if, each currency fills at most one role: the currency the price is paid
     * in, or the currency the package delivers. A text is set only when its currency was found in
     * allCurrencies.
     */
    private void onBind(CurrencyPackageItemHolderFactory.CurrencyPackageViewHolder holder, CurrencyPackageUIData data) {
        CurrencyData payingCurrency = null;
        CurrencyData packageCurrency = null;

        for (CurrencyData currency : allCurrencies) {
            if (currency.getId() == data.getCurrencyId()) {
                payingCurrency = currency;
            } else if (currency.getId() == data.getCurrencyToBuyId()) {
                packageCurrency = currency;
            }
        }

        Context context = holder.amountTextView.getContext();

        holder.packageNameTextView.setText(data.getName());
        holder.amountTextView.setText(context.getString(R.string.amount_with_value, data.getCurrencyToBuyCount()));
        if (payingCurrency != null) {
            // getUserFriendlyValue turns the raw costAmount into the paying currency's display
            // string for the button.
            holder.buyButton.setText(payingCurrency.getUserFriendlyValue(data.getCostAmount()));
        }
        if (packageCurrency != null) {
            holder.currencyToBuyTextView.setText(context.getString(R.string.currency_with_value, packageCurrency.getName()));
        }
        // The listener captures this row's data, so rebinding a recycled holder points the button
        // at the new package.
        holder.buyButton.setOnClickListener(view -> buyCurrencyPackage(data));
    }

    /**
     * The dialog receives the package id and the virtual currency's id, not the id of the currency
     * the package is priced in.
     */
    private void buyCurrencyPackage(CurrencyPackageUIData currencyPackageUIData) {
        showPokerDialog(BuyCurrencyPackageDialog.class, BuyCurrencyPackageDialog.makeBundle(currencyPackageUIData.getId(), virtualCurrency.getId()));
    }
}
