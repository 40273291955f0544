/*
 * Shows the details of one emoticon, identified by an ID passed through makeBundle. View setup
 * reads and validates that ID and wires the cancel and buy buttons. When the game service
 * connects, the emoticon is looked up in PokerData and the image, title, cost and balance are
 * filled in. Emoticons with a negative cost can only be unlocked through an achievement, so for
 * those the dialog hides buying and shows the achievement text instead.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyEmoticonRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

public class EmoticonInfoDialog extends StockDialogFragment {

    /**
     * Argument key for the emoticon ID; makeBundle and onDialogViewCreated must use the same key.
     */
    private static final String EMOTICON_ID = "EMOTICON_ID";

    private int emoticonId;
    private ImageView image;
    private PokerTextView costTextView;
    private PokerTextView balanceOrDescriptionTextView;
    private PokerButton buyButton;

    public static Bundle makeBundle(int emoticonId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EMOTICON_ID, emoticonId);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // -1 is the default when the key is missing, so a bundle without the ID, or one holding
        // -1, is rejected here with an exception.
        if (getArguments() == null || getArguments().getInt(EMOTICON_ID, -1) == -1) {
            throw new IllegalStateException("Please provide emoticon ID.");
        }

        emoticonId = getArguments().getInt(EMOTICON_ID, -1);

        view.findViewById(R.id.emoticon_info_dialog_cancel).setOnClickListener(v -> dismiss());
        buyButton = view.findViewById(R.id.emoticon_info_dialog_buy);
        // Sends the buy request and closes at once; the dialog does not wait for the server's
        // answer.
        buyButton.setOnClickListener(v -> {
            buyEmoticon(emoticonId);
            dismiss();
        });
        image = view.findViewById(R.id.emoticon_info_dialog_shop_item_image);
        costTextView = view.findViewById(R.id.emoticon_info_dialog_cost);
        balanceOrDescriptionTextView = view.findViewById(R.id.emoticon_info_dialog_balance);

        return builder.create();
    }

    private void buyEmoticon(int emoticonId) {
        sendMessage(BuyEmoticonRequest.create(emoticonId));
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_emoticon_info_layout;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // Uses the emoticonId stored in onDialogViewCreated. An unknown ID is reported to
        // Crashlytics as a non-fatal exception, and the dialog closes instead of showing empty
        // fields.
        EmoticonInfoData emoticon = pokerData.getEmoticonById(emoticonId);
        if (emoticon == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Emoticon doesn't exist, ID: " + emoticonId));
            dismiss();
            return;
        }

        EmoticonInfoUIData emoticonInfoUIData = EmoticonInfoUIData.create(emoticon);
        updateUI(emoticonInfoUIData, pokerData.getEmotikenBalance(), pokerData.getEmotikenCurrency());
    }

    private void updateUI(EmoticonInfoUIData uiData, PlayerBalanceData emotikenBalance, CurrencyData emotikenCurrency) {
        Context context = image.getContext();
        ImageUtil.setGifImage(image, context, uiData.imageUrl);
        setTitle(uiData.title);
        // A negative cost marks an achievement-only emoticon: the cost and the buy button are
        // hidden, and the balance view is reused for the achievement description.
        if (uiData.onlyAchievementToUnlock()) {
            AndroidUtil.hideView(costTextView);
            AndroidUtil.hideView(buyButton);
            balanceOrDescriptionTextView.setText(uiData.achievementDescription);
        } else {
            // Both views are shown explicitly, so the purchasable case does not depend on the
            // state the layout left them in.
            AndroidUtil.showView(costTextView);
            AndroidUtil.showView(buyButton);
            costTextView.setText(context.getString(R.string.cost_with_amount, String.valueOf(uiData.cost)));
            balanceOrDescriptionTextView.setText(context.getString(R.string.your_balance_with_amount, emotikenCurrency.getUserFriendlyValue(emotikenBalance.getValue())));
        }
    }
}
