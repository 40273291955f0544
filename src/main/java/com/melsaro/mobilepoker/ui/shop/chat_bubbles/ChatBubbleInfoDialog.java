/*
 * Detail dialog for one chat bubble, opened with an emoticon id packed by makeBundle.
 * onDialogViewCreated checks and stores that id, binds the views and wires cancel and buy.
 * onGameServiceConnected then looks the emoticon up in PokerData and fills the views through
 * updateUI, or records a non-fatal Crashlytics exception and closes if the id is unknown. updateUI
 * relies on the view fields bound in onDialogViewCreated. Buying sends BuyEmoticonRequest and
 * closes at once, so the dialog never shows the outcome.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyEmoticonRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.shop.emoticons.EmoticonInfoUIData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import org.jetbrains.annotations.NotNull;

public class ChatBubbleInfoDialog extends StockDialogFragment {

    private static final String BUBBLE_EMOTICON_ID = "BUBBLE_EMOTICON_ID";

    private PokerButton buyButton;
    private PokerTextView bubbleTextView;
    private PokerTextView costTextView;
    private PokerTextView balanceOrDescriptionTextView;
    /**
     * Taken from the arguments; -1 is the sentinel for "not supplied".
     */
    private int emoticonId;

    public static Bundle makeBundle(int emoticonId) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUBBLE_EMOTICON_ID, emoticonId);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(@NotNull View contentView,
                                         @NotNull AlertDialog.Builder alertDialogBuilder,
                                         @Nullable Bundle args) {
        // Throws when the arguments or the key are missing. An id that really equals -1 is
        // rejected too, because it cannot be told apart from the default.
        if (getArguments() == null || getArguments().getInt(BUBBLE_EMOTICON_ID, -1) == -1) {
            throw new IllegalStateException("Please provide emoticon ID.");
        }
        emoticonId = getArguments().getInt(BUBBLE_EMOTICON_ID, -1);

        contentView.findViewById(R.id.cancelButton).setOnClickListener(view -> dismiss());
        buyButton = contentView.findViewById(R.id.buyButton);
        buyButton.setOnClickListener(view -> {
            // The request goes out and the dialog is dismissed straight away, without waiting for
            // a reply.
            sendMessage(BuyEmoticonRequest.create(emoticonId));
            dismiss();
        });
        bubbleTextView = contentView.findViewById(R.id.bubbleTextView);
        costTextView = contentView.findViewById(R.id.costTextView);
        // The view with id balanceTextView does two jobs: it shows the balance for buyable bubbles
        // and the achievement description for achievement-only ones.
        balanceOrDescriptionTextView = contentView.findViewById(R.id.balanceTextView);

        return alertDialogBuilder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_bubbles_info_layout;
    }

    @Override
    protected void onGameServiceConnected(@NotNull PokerData data) {
        super.onGameServiceConnected(data);
        final EmoticonInfoData emoticonData = data.getEmoticonById(emoticonId);
        // An unknown id is not fatal. It is logged to Crashlytics, the dialog closes, and the
        // return keeps updateUI from running with null data.
        if (emoticonData == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Emoticon doesn't exist, ID: " + emoticonId));
            dismiss();
            return;
        }

        final PlayerBalanceData myBalance = data.getEmotikenBalance();
        final CurrencyData myCurrency = data.getEmotikenCurrency();
        // Balance and currency come from PokerData here and are not rechecked for null in
        // updateUI.
        updateUI(EmoticonInfoUIData.create(emoticonData), myBalance, myCurrency);
    }

    private void updateUI(@NotNull EmoticonInfoUIData emoticon,
                          @NotNull PlayerBalanceData myBalance,
                          @NotNull CurrencyData currency) {
        bubbleTextView.setText(emoticon.text);
        setTitle(emoticon.title);

        // Achievement-only bubbles cannot be bought. Cost and Buy are hidden, and the lower text
        // shows how to earn the bubble instead of the balance.
        if (emoticon.onlyAchievementToUnlock()) {
            AndroidUtil.hideView(costTextView);
            AndroidUtil.hideView(buyButton);
            balanceOrDescriptionTextView.setText(emoticon.achievementDescription);
        } else {
            // Visibility is set in both branches, so the result does not depend on the layout's
            // defaults or on an earlier call.
            AndroidUtil.showView(costTextView);
            AndroidUtil.showView(buyButton);

            // The cost is shown as a raw number through String.valueOf, while the balance below is
            // formatted by the currency.
            costTextView.setText(requireContext().getString(R.string.cost_with_amount, String.valueOf(emoticon.cost)));

            String myBalanceStr = currency.getUserFriendlyValue(myBalance.getValue());
            balanceOrDescriptionTextView.setText(requireContext().getString(R.string.your_balance_with_amount, myBalanceStr));
        }
    }
}
