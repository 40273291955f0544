/*
 * Wraps a currency spinner for a host screen: initView finds the spinner, and initCurrencies fills
 * it and reports the current currency to the callback. The host must call them in that order, and
 * call initView before setLabelText, because both later methods use the spinner field. The
 * callback fires once for the starting currency and again on each later selection.
 */
package com.melsaro.mobilepoker.ui.shop;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.ArrayList;
import java.util.List;

public class CurrencyChangeSubController {

    private final CurrencyChangeCallback currencyChangeCallback;

    private PokerSpinner<PokerSpinner.PokerSpinnerItem> currencySpinner;
    private CurrencyData selectedCurrency;

    public CurrencyChangeSubController(CurrencyChangeCallback callback) {
        this.currencyChangeCallback = callback;
    }

    public void initView(View view) {
        currencySpinner = view.findViewById(R.id.currencySpinner);

        // Fails at once if the layout lacks the spinner, rather than with a NullPointerException
        // later.
        if (currencySpinner == null) {
            throw new IllegalArgumentException("Must contain a Spinner with id: currencySpinner.");
        }
    }

    public void initCurrencies(final List<CurrencyData> allCurrencies, final CurrencyData defaultCurrency) {
        List<PokerSpinner.PokerSpinnerItem> items = new ArrayList<>();

        // Stays 0 when there is no default or it isn't in the list, so the first entry is
        // preselected.
        int position = 0;

        for (int i = 0; i < allCurrencies.size(); i++) {
            // Each item's id is its list index, which is how the selection listener maps a
            // position back to a CurrencyData.
            items.add(new PokerSpinner.PokerSpinnerItem(i, allCurrencies.get(i).toString(), null));

            // Matches by id rather than by object, so an equal-id copy of a listed currency is
            // still found.
            if (defaultCurrency != null && allCurrencies.get(i).getId() == defaultCurrency.getId()) {
                position = i;
            }
        }

        // With no default this reads index 0, so an empty list must come with a non-null default.
        selectedCurrency = defaultCurrency == null ? allCurrencies.get(0) : defaultCurrency;

        currencySpinner.setItems(items);
        // An empty list hides the spinner instead of showing an empty control.
        currencySpinner.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        currencySpinner.setSelection(position);

        // Reports the starting currency directly, since the selection listener is only attached
        // after this.
        currencyChangeCallback.onCurrencyChanged(selectedCurrency);

        currencySpinner.setOnItemSelectedListener(new PokerSpinner.OnItemSelectedListener<PokerSpinner.PokerSpinnerItem>() {
            @Override
            public void onItemSelected(final int position, final PokerSpinner.PokerSpinnerItem selectedItem) {
                selectedCurrency = allCurrencies.get(position);
                currencyChangeCallback.onCurrencyChanged(selectedCurrency);
            }
        });
    }

    public CurrencyData getSelectedCurrency() {
        return selectedCurrency;
    }

    public void setLabelText(String label) {
        currencySpinner.setLabelText(label);
    }
}
