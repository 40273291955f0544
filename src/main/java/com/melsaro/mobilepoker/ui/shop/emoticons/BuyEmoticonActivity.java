/*
 * Shows the shop screen for buying emoticons: a two-tab pager supplied by EmoticonAdapter plus a
 * header with the player's emotiken balance. The balance is drawn once when the game service
 * connects and again each time the balance-change callback fires. Both paths go through
 * updateBalance, which animates the difference before writing the new value.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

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

public class BuyEmoticonActivity extends StockActivity implements EmotikenBalanceCallback {

    /**
     * Length in milliseconds handed to the balance-change animation.
     */
    private static final long ANIMATION_DURATION = 1500;
    private PokerTextView emoticonBalanceTextView;
    private PokerTextView balanceChangedTextView;

    @Override
    protected void initActivityViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);
        emoticonBalanceTextView = findViewById(R.id.emoticonBalanceTextView);
        balanceChangedTextView = findViewById(R.id.balanceChangedTextView);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Draws the balance held in PokerData at connection time; later changes arrive through
        // onEmotikenBalanceChanged.
        updateBalance(pokerData.getEmotikenBalance(), pokerData.getEmotikenCurrency());
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new EmoticonAdapter(getSupportFragmentManager(), getLifecycle());
    }

    @Override
    protected Bundle getSectionPagerAdapterBundle(PokerData pokerData) {
        return super.getSectionPagerAdapterBundle(pokerData);
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.activity_buy_emoticon;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.buy_emoticons);
    }

    @Override
    public void onEmotikenBalanceChanged(PlayerBalanceData playerBalance, CurrencyData emotikenCurrency) {
        // Receives the new balance and routes it through the same path as the initial draw, so
        // both are animated alike.
        updateBalance(playerBalance, emotikenCurrency);
    }

    private void updateBalance(PlayerBalanceData balance, CurrencyData emotikenCurrency) {
        if(balance != null) {
            // The old text is read here before setText below overwrites it, so the animation gets
            // the previously displayed value along with the new balance.
            BalanceChangeAnimationUtil.animateBalanceChanged(emoticonBalanceTextView.getText().toString(), balance, balanceChangedTextView, ANIMATION_DURATION);
            emoticonBalanceTextView.setText(emotikenCurrency.getUserFriendlyValue(balance.getValue()));
        } else {
            // With no balance data the header shows 0 and no change animation runs.
            emoticonBalanceTextView.setText(String.valueOf(0));
        }
    }
}
