/*
 * Drives the rabbit-hunting button and the announcement shown when a player requests one.
 * handleRabbitHunting sets the button's visibility, label and click action from TableData and the
 * stored never-rabbit-hunt preference. A tap sends the server request, clears the table's active
 * flag and hides the button. announceRabbitHuntingRequest swaps the button for an announcement
 * naming the player, and resetState hides both.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.RabbitHuntingRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RabbitHuntingViewController extends StockViewController<Void> {

    private PokerButton rabbitHuntingButton;
    private View rabbitHuntingContainer;
    private PokerTextView rabbitHuntingRequestedTextView;

    @Override
    protected void initView() {
        rabbitHuntingButton = rootView.findViewById(R.id.rabbitHunting);
        rabbitHuntingContainer = rootView.findViewById(R.id.rabbitHuntingContainer);
        rabbitHuntingRequestedTextView = rabbitHuntingContainer.findViewById(R.id.informationTextView);
    }

    public void handleRabbitHunting(TableData tableData) {
        boolean neverRabbitHuntStatus = tableSettingsPreferenceStorage.getNeverRabbitHuntStatus();
        // Shown only when the table offers rabbit hunting and the user has not turned it off with
        // the never option; otherwise GONE.
        rabbitHuntingButton.setVisibility(tableData.isRabbitHuntingActive() && !neverRabbitHuntStatus ? View.VISIBLE : View.GONE);

        // While free requests remain the plain label is used; the charge amount is only shown once
        // the count reaches zero.
        if (tableData.getNumberOfFreeRabbitHuntRequests() != 0) {
            rabbitHuntingButton.setText(resources.getString(R.string.rabbit_hunting));
        } else {
            int rabbitHuntingChargeAmount = tableData.getRabbitHuntingChargeAmount();
            String buttonText;
            switch (tableData.getRabbitHuntingChargeType()) {
                // All three charge types share one branch: with a currency the label includes the
                // amount formatted by that currency, and without one it falls back to the plain
                // label.
                case BigBlind:
                case Emotikens:
                case Currency:
                    CurrencyData currency = tableData.getRabbitHuntingCurrency();
                    if (currency != null) {
                        buttonText = resources.getString(R.string.rabbit_hunting_with_amount,
                                currency.getUserFriendlyValue(rabbitHuntingChargeAmount));
                    } else {
                        buttonText = resources.getString(R.string.rabbit_hunting);
                    }
                    break;
                default:
                    buttonText = resources.getString(R.string.rabbit_hunting);
                    break;
            }

            rabbitHuntingButton.setText(buttonText);
        }

        // The listener is replaced on every call so it captures the latest TableData.
        rabbitHuntingButton.setOnClickListener(v -> sendRabbitHuntingRequest(tableData));
    }

    private void sendRabbitHuntingRequest(TableData tableData) {
        uiMessageSender.sendMessage(RabbitHuntingRequest.create(
                tableData.getTableInformation().getId(),
                tableData.getTableInformation().getHandNumber()));
        // Clearing the active flag means a later handleRabbitHunting with this same TableData sets
        // the button to GONE again.
        tableData.setRabbitHuntingActive(false);
        AndroidUtil.hideView(rabbitHuntingButton);
    }

    public void announceRabbitHuntingRequest(PlayerData playerData) {
        String announce = context.getString(R.string.rabbit_hunting_started_with_name, playerData.getName());
        SpannableString announceSpannable = new SpannableString(announce);
        // The accent color spans from index 0 for the length of the name, so it covers the name
        // only if the formatted string starts with it; a name of length 5 colors characters 0 to
        // 4.
        int indexOfName = playerData.getName().length();
        announceSpannable.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.accent)),
                0, indexOfName, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        rabbitHuntingRequestedTextView.setText(announceSpannable);
        rabbitHuntingContainer.setVisibility(View.VISIBLE);
        rabbitHuntingButton.setVisibility(View.GONE);
    }

    public void resetState() {
        AndroidUtil.hideView(rabbitHuntingContainer);
        AndroidUtil.hideView(rabbitHuntingButton);
    }
}
