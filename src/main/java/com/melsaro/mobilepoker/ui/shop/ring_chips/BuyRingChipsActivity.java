/*
 * Hosts the ring-chip shop screen, a StockActivity that swaps a no-op placeholder for a real
 * BuyRingChipsViewController in initControllers and relays server callbacks to it. initControllers
 * gives the controller the playable currencies and the virtual currency. onCurrencyPackages passes
 * each new package list on for filtering and display. A successful purchase only shows a short
 * toast.
 */
package com.melsaro.mobilepoker.ui.shop.ring_chips;

import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.core.controlers.BuyRingChipsCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

import java.util.List;

public class BuyRingChipsActivity extends StockActivity implements BuyRingChipsCallback {

    /**
     * Starts as the null controller, so an onCurrencyPackages call that arrives before
     * initControllers is ignored.
     */
    private BuyRingChipsViewController buyRingChipsUIController = new NullBuyRingChipsViewController();

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData data, PokerConnection connection) {
        super.initControllers(screenOrientation, data, connection);
        buyRingChipsUIController = StockViewController.Factory.create(new BuyRingChipsViewController(), this);
        buyRingChipsUIController.initCurrencies(data.getPlayableCurrencies(), data.getVirtualCurrency());
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_buy_ring_chips;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.buy_ring_chips);
    }

    @Override
    public void onCurrencyPackages(List<CurrencyPackage> currencyPackages) {
        // Replaces the controller's whole stored package list, which is then filtered again by the
        // currency currently selected in the picker.
        buyRingChipsUIController.updateData(currencyPackages);
    }

    @Override
    public void onBuyCurrencyPackageSuccess() {
        PokerToast.showToast(this, getString(R.string.successfully_bought_currency_package), Toast.LENGTH_SHORT);
    }
}
