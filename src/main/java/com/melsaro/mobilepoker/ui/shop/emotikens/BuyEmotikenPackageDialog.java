/*
 * A confirmation dialog for buying one emoticon package, identified by the ID passed in its
 * arguments. onDialogViewCreated must run first: it reads the ID, wires the Cancel and Buy buttons
 * and keeps the view fields. onGameServiceConnected then looks the package up in PokerData and
 * fills those views through updateUI. Buying sends BuyEmotikenPackageRequest to the game server
 * and closes the dialog. If the ID is unknown, the dialog logs the problem and closes instead.
 */
package com.melsaro.mobilepoker.ui.shop.emotikens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyEmotikenPackageRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.shop.EmotikenCurrencyType;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.EmoticonUtil;

import java.util.Locale;

/**
 * This modal dialog is shown when the user clicks on the "Buy" button in 'Buy Emoticon' screen.
 * In this dialog user can see more detailed information about the emoticon package and buy it
 * without any redirection using the game server.
 */
public class BuyEmotikenPackageDialog extends StockDialogFragment {

    /**
     * Argument key for the package ID. makeBundle writes it and onDialogViewCreated reads it back.
     */
    private static final String EMOTIKEN_PACKAGE_ID = "EMOTIKEN_PACKAGE_ID";

    /**
     * Read from the arguments in onDialogViewCreated. It stays 0 until then, so
     * onGameServiceConnected relies on that method having run first.
     */
    private int emotikenPackageId;

    private ImageView image;
    private PokerTextView emotiken;
    private PokerTextView cost;
    private PokerTextView balance;

    /**
     * Builds the arguments this dialog expects. An ID of -1 is rejected later, because -1 is also
     * the value returned when the key is missing.
     */
    public static Bundle makeBundle(int emoticonPackageId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EMOTIKEN_PACKAGE_ID, emoticonPackageId);
        return bundle;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_emotiken_package_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // -1 means both "no key" and "invalid ID". For example, makeBundle(-1) passes the null
        // check but still throws here.
        if(getArguments() == null || getArguments().getInt(EMOTIKEN_PACKAGE_ID, -1) == -1) {
            throw new IllegalStateException("Please provide emotiken package ID.");
        }
        emotikenPackageId = getArguments().getInt(EMOTIKEN_PACKAGE_ID);

        rootView.findViewById(R.id.emotiken_dialog_cancelButton).setOnClickListener(v -> dismiss());
        // The dialog closes right after the request is sent. It does not wait for any answer from
        // the server.
        rootView.findViewById(R.id.emotiken_dialog_buyButton).setOnClickListener(v -> {
            sendMessage(BuyEmotikenPackageRequest.create(emotikenPackageId));
            dismiss();
        });

        // Kept in fields so updateUI can fill them once the package data is available.
        image    = rootView.findViewById(R.id.emotiken_dialog_image);
        emotiken = rootView.findViewById(R.id.emotiken_dialog_emotiken);
        cost     = rootView.findViewById(R.id.emotiken_dialog_cost);
        balance  = rootView.findViewById(R.id.emotiken_dialog_balance);

        return builder.create();
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // The dialog was given only the ID, so it fetches the full package record again from the
        // shared PokerData.
        EmotikenPackageData emotikenPackage = pokerData.getEmotikenPackageById(emotikenPackageId);

        if(emotikenPackage == null) {
            // A missing package is logged to Crashlytics as a non-fatal exception. The dialog then
            // closes without touching any views.
            FirebaseCrashlytics.getInstance().recordException(
                    new IllegalArgumentException("Emotiken Package doesn't exist, ID: " + emotikenPackageId));
            dismiss();
            return;
        }

        // Both the cost and the balance are formatted with the default currency. The balance shown
        // is the cash balance held under that currency's ID.
        CurrencyData defaultCurrency = pokerData.getDefaultCurrency();
        updateUI(pokerData.getSettings().getShopConfig().getEmotikenCurrencyType(),
                 emotikenPackage,
                 defaultCurrency,
                 pokerData.getCashCurrencyBalance(defaultCurrency.getId()),
                 pokerData.getVirtualCurrency());

    }

    private void updateUI(EmotikenCurrencyType emotikenCurrencyType, EmotikenPackageData emotikenPackage,
                          CurrencyData defaultCurrency,
                          PlayerBalanceData balance, CurrencyData virtualCurrencyData) {
        // The picture depends on how many emoticons the package holds and on the configured
        // currency type.
        int emoticonDrawableId = EmoticonUtil.getDrawableForAmount(emotikenPackage.getEmotikenCount(), emotikenCurrencyType);
        Context context = image.getContext();
        image.setImageDrawable(ContextCompat.getDrawable(context, emoticonDrawableId));

        setTitle(emotikenPackage.getTitle());
        // With no virtual currency, the suffix is empty. A count of 50 then reads as "50 " with a
        // trailing space.
        String virtualCurrency = virtualCurrencyData != null ? virtualCurrencyData.getName() : "";
        this.emotiken.setText(String.format(Locale.getDefault(), "%d %s",
                emotikenPackage.getEmotikenCount(), virtualCurrency));
        // Both texts fill a string resource placeholder with the default currency's user-friendly
        // form of the amount.
        cost.setText(context.getString(R.string.cost_with_amount,
                defaultCurrency.getUserFriendlyValue(emotikenPackage.getCost())));
        this.balance.setText(context.getString(R.string.your_balance_with_amount,
                defaultCurrency.getUserFriendlyValue(balance.getValue())));
    }

}
