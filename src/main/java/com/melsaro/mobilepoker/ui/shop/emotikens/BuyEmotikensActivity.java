/*
 * The screen that lists emoticon packages for sale. initControllers builds and configures a
 * BuyEmotikensViewController. The server-facing callbacks (new package lists, balance changes and
 * successful purchases) are passed on to that controller or shown as a toast. Until
 * initControllers runs, a no-op controller absorbs these calls.
 */
package com.melsaro.mobilepoker.ui.shop.emotikens;

import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.controlers.EmotikenBalanceCallback;
import com.melsaro.mobilepoker.core.controlers.ShopEmotikenCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

import java.util.List;

/**
 * This is the Activity for purchasing emoticons. It serves to control the data that is displayed
 * within its root view. It is made to work with the content of 'activity_buy_emotikens.xml'.
 */
public class BuyEmotikensActivity extends StockActivity implements ShopEmotikenCallback, EmotikenBalanceCallback {

    /**
     * A no-op default, so callbacks that arrive before initControllers do nothing instead of
     * failing on a null field.
     */
    private BuyEmotikensViewController emotikensUIController = new NullBuyEmotikensViewController();

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);

        // init has to come before any updateData call, because updateData loops over the redirect
        // buttons that init stores.
        emotikensUIController = StockViewController.Factory.create(new BuyEmotikensViewController(), this);
        emotikensUIController.init(pokerData.getSettings().getShopConfig().getEmotikenCurrencyType(), pokerData.getVirtualCurrency(), pokerData.getSettings().getShopConfig().getEmoticonRedirectButtons());
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        CurrencyData virtualCurrency = pokerData.getVirtualCurrency();
        // The title is set only when a virtual currency exists. Otherwise the empty title from
        // getPokerTitle stays.
        if (virtualCurrency != null) {
            setPokerTitle(getString(R.string.buy_with_placeholder, virtualCurrency.getName()));
        }

        // Only packages priced in the default currency are shown at first.
        emotikensUIController.updateData(pokerData.getEmotikenPackagesForCurrency(pokerData.getDefaultCurrency().getId()));
    }

    /**
     * Empty on purpose. onGameServiceConnected sets the real title once currency data is known.
     */
    @Override
    protected String getPokerTitle() {
        return "";
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_buy_emotikens;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    /**
     * The server's list goes to the controller as received, without the default-currency filter
     * applied in onGameServiceConnected.
     */
    @Override
    public void onEmotikenPackages(List<EmotikenPackageData> emotikenPackages) {
        emotikensUIController.updateData(emotikenPackages);
    }

    @Override
    public void onEmotikenBalanceChanged(PlayerBalanceData playerBalanceData, CurrencyData virtualCurrency) {
        emotikensUIController.updateBalance(playerBalanceData, virtualCurrency);
    }

    /**
     * Only a short toast is shown. The list and balance change only through their own callbacks.
     */
    @Override
    public void onSuccessfullyBought() {
        PokerToast.showToast(this, getString(R.string.success), Toast.LENGTH_SHORT);
    }
}
