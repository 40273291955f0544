/*
 * Runs the chat-bubble shop screen: a tabbed pager built by ChatBubbleAdapter plus a label showing
 * the player's emotiken balance. The balance is written when the game service connects and again
 * on every onEmotikenBalanceChanged callback. Both paths go through updateBalance, which starts an
 * animation from the old label text and then overwrites the label. updateBalance reads
 * balanceTextView, so the views bound in initActivityViews must exist before either path runs.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.controlers.EmotikenBalanceCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.BalanceChangeAnimationUtil;

public class BuyChatBubblesActivity extends StockActivity implements EmotikenBalanceCallback {

    /**
     * Length passed to BalanceChangeAnimationUtil for each balance-change animation on this
     * screen.
     */
    private static final long ANIMATION_DURATION = 1500;

    private PokerTextView balanceTextView;
    /**
     * Separate label the animation writes into, so the main balance label can be overwritten at
     * once.
     */
    private PokerTextView balanceChangedTextView;

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        balanceTextView = findViewById(R.id.bubbleBalanceTextView);
        balanceChangedTextView = findViewById(R.id.bubbleBalanceChangedTextView);
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        updateBalance(data.getEmotikenBalance(), data.getEmotikenCurrency());
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new ChatBubbleAdapter(getSupportFragmentManager(), getLifecycle());
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_buy_chat_bubbles;
    }

    /**
     * Passes the parent's bundle through unchanged; ChatBubbleAdapter.addTabs ignores it and
     * builds its own per-tab bundles.
     */
    @Override
    protected Bundle getSectionPagerAdapterBundle(PokerData data) {
        return super.getSectionPagerAdapterBundle(data);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.buy_chat_bubbles);
    }

    @Override
    public void onEmotikenBalanceChanged(PlayerBalanceData playerBalance, CurrencyData currency) {
        updateBalance(playerBalance, currency);
    }

    public void updateBalance(PlayerBalanceData playerBalanceData, CurrencyData currencyData) {
        if (playerBalanceData != null) {
            // The label text is read here, before the line below replaces it, so the animation
            // gets the previously shown value. Swapping the two steps would hand it the new text
            // instead.
            BalanceChangeAnimationUtil.animateBalanceChanged(
                    balanceTextView.getText().toString(),
                    playerBalanceData,
                    balanceChangedTextView,
                    ANIMATION_DURATION);

            // A non-null balance also needs a non-null currency, because currencyData is
            // dereferenced with no check.
            balanceTextView.setText(currencyData.getUserFriendlyValue(playerBalanceData.getValue()));
        } else {
            // With no balance, the label shows "0" and no animation runs.
            balanceTextView.setText(String.valueOf(0));
        }
    }
}
