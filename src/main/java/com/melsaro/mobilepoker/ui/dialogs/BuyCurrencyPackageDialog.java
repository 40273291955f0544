/*
 * Confirms the purchase of a currency package: shows its cost, the player's balance and what it
 * yields, and sends a BuyCurrencyPackageRequest when the buy button is pressed. The ids come from
 * the arguments built by makeBundle and are read in onDialogViewCreated, while the package,
 * currencies and balance are looked up later in onGameServiceConnected, which fills the views.
 * Until that lookup succeeds currencyPackage is null and buying does nothing. An unknown package
 * id is reported to Crashlytics and closes the dialog.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyCurrencyPackageRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

import java.util.Locale;

public class BuyCurrencyPackageDialog extends StockDialogFragment {
    private static final String PACKAGE_ID = "PACKAGE_ID";
    private static final String CURRENCY_ID = "CURRENCY_ID";

    public static Bundle makeBundle(final int packageId, final int currencyId) {
        final Bundle bundle = new Bundle();
        bundle.putInt(PACKAGE_ID, packageId);
        bundle.putInt(CURRENCY_ID, currencyId);
        return bundle;
    }

    /**
     * Both ids are -1 when the argument is missing.
     */
    private int packageId, currencyId;
    private CurrencyPackage currencyPackage;
    private PlayerBalanceData cashCurrencyBalance;
    private PokerTextView costTextView, balanceTextView, amountTextView;

    @Override
    protected int getLayout() {
        return R.layout.dialog_buy_currency_package_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(final View view, final AlertDialog.Builder builder, final Bundle savedInstanceState) {

        packageId = getArguments().getInt(PACKAGE_ID, -1);
        currencyId = getArguments().getInt(CURRENCY_ID, -1);

        view.findViewById(R.id.buy_currency_package_dialog_cancel).setOnClickListener(v -> dismiss());
        // The dialog closes after a buy tap whether a request was sent, refused with a toast, or
        // skipped.
        view.findViewById(R.id.buy_currency_package_dialog_buy).setOnClickListener(v -> {
            buyPackage();
            dismiss();
        });

        costTextView = view.findViewById(R.id.buy_currency_package_dialog_cost);
        balanceTextView = view.findViewById(R.id.buy_currency_package_dialog_balance);
        amountTextView = view.findViewById(R.id.buy_currency_package_dialog_amount);

        return builder.create();
    }

    /**
     * Works only once the package is loaded; a missing balance counts as 0, so any positive cost
     * is then refused locally. A cost of 50 against a balance of 30 shows the not-enough-funds
     * toast and sends nothing.
     */
    private void buyPackage() {
        if (currencyPackage == null) {
            return;
        }
        final double balanceAmount = cashCurrencyBalance != null ? cashCurrencyBalance.getValue() : 0;
        if (currencyPackage.getCostAmount() > balanceAmount) {
            PokerToast.showToast(getStockActivity(), getString(R.string.not_enough_funds_emotiken_message), Toast.LENGTH_SHORT);
            return;
        }

        sendMessage(BuyCurrencyPackageRequest.create(currencyPackage.getId()));
    }

    @Override
    protected void onGameServiceConnected(final PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        currencyPackage = pokerData.getCurrencyPackageForId(packageId);
        if (currencyPackage == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Package doesn't exist, ID: " + packageId));
            dismiss();
            return;
        }
        final CurrencyData currencyData = pokerData.getCurrencyForId(currencyId);
        final CurrencyData costCurrencyData = pokerData.getCurrencyForId(currencyPackage.getCurrencyId());
        final CurrencyData itemCurrencyData = pokerData.getCurrencyForId(currencyPackage.getCurrencyToBuyId());

        // The balance is taken for the currency passed in the arguments, not for the package's
        // cost currency, and buyPackage compares the cost against it.
        cashCurrencyBalance = pokerData.getCashCurrencyBalance(currencyData.getId());

        updateUI(currencyPackage, currencyData, costCurrencyData, itemCurrencyData, cashCurrencyBalance);
    }

    /**
     * Each amount is formatted by its own currency: cost by the cost currency, balance by the
     * reference currency, and the yield as a count followed by the bought currency's name.
     */
    private void updateUI(final CurrencyPackage currencyPackage,
                          final CurrencyData refCurrencyData,
                          final CurrencyData costCurrencyData,
                          final CurrencyData itemCurrencyData,
                          final PlayerBalanceData balanceData) {
        setTitle(currencyPackage.getName());

        costTextView.setText(getString(R.string.cost_with_amount, costCurrencyData.getUserFriendlyValue(currencyPackage.getCostAmount())));
        balanceTextView.setText(getString(R.string.your_balance_with_amount, refCurrencyData.getUserFriendlyValue(balanceData.getValue())));
        amountTextView.setText(String.format(Locale.getDefault(), "%d %s", currencyPackage.getCurrencyToBuyCount(), itemCurrencyData.getName()));
    }
}
