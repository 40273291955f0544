/*
 * Hosts the cashier screen: a pager of cashier tabs below a header that shows the player's cash
 * balance in the default currency. initActivityViews finds the balance view. When the game service
 * connects, the balance is formatted from PokerData, and later updates arrive through
 * playerBalanceChanged. Both setters need the view that initActivityViews found. The tab set comes
 * from CashierSectionPagerAdapter, which reads settings flags that this activity packs into the
 * pager bundle. isFirstCreate limits the ka_ching sound to a fresh start of the activity.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class CashierActivity extends StockActivity implements CashierCallback {

    /**
     * Stays true unless a saved state shows that the activity is being recreated.
     */
    private boolean isFirstCreate = true;
    private PokerTextView balance;

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        // A non-null saved state means the activity is being recreated, for example after a
        // rotation, so the sound is not set again.
        if (savedInstanceState != null) {
            isFirstCreate = false;
        }
        balance = findViewById(R.id.balance);
        // viewPager comes from the superclass. Hiding the soft keyboard on every page change keeps
        // a keyboard opened for one tab's input from staying up over the next tab.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                AndroidUtil.hideSoftKeyboard(CashierActivity.this);
            }
        });
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        if(isFirstCreate) {
            mediaPlayerController.setSongFromRaw(R.raw.ka_ching);
        }
        CurrencyData currencyData = data.getDefaultCurrency();
        // The balance is looked up by the currency's id. Its raw value is then formatted by that
        // same currency, so the header text follows the currency's own display rules.
        PlayerBalanceData cashBalance = data.getCashCurrencyBalance(currencyData.getId());
        balance.setText(currencyData.getUserFriendlyValue(cashBalance.getValue()));
    }


    @Override
    public void playerBalanceChanged(CurrencyData currencyData, PlayerBalanceData playerBalanceData) {
        // Uses the same formatting as onGameServiceConnected, so the header looks the same whether
        // it was set on connect or by a later change.
        balance.setText(currencyData.getUserFriendlyValue(playerBalanceData.getValue()));
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new CashierSectionPagerAdapter(getSupportFragmentManager(), getLifecycle());
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // Every landscape variant reported by isAnyLandscape gets the landscape layout. All other
        // orientations get the portrait one.
        if (screenOrientation.isAnyLandscape()) {
            return R.layout.landscape_cashier_layout;
        } else {
            return R.layout.portrait_cashier_layout;
        }
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.cashier);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected Bundle getSectionPagerAdapterBundle(PokerData pokerData) {
        // Adds to the bundle from the superclass instead of making a new one, so entries the base
        // class puts there are kept.
        Bundle sectionPagerBundle = super.getSectionPagerAdapterBundle(pokerData);

        // Each settings flag is stored under the adapter's public key. addTabs reads the flags
        // back by the same keys, so renaming a key on one side only would silently hide tabs.
        sectionPagerBundle.putBoolean(CashierSectionPagerAdapter.KEY_SHOULD_SHOW_CASHIER_TAB_TITLE_PORTRAIT, pokerData.getSettings().shouldShowCashierTabTitlePortrait());
        sectionPagerBundle.putBoolean(CashierSectionPagerAdapter.KEY_SHOULD_SHOW_CASHIER_TAB_TITLE_LANDSCAPE, pokerData.getSettings().shouldShowCashierTabTitleLandscape());
        sectionPagerBundle.putBoolean(CashierSectionPagerAdapter.KEY_SHOULD_HAVE_DEPOSIT, pokerData.getSettings().shouldHaveDeposit());
        sectionPagerBundle.putBoolean(CashierSectionPagerAdapter.KEY_SHOULD_HAVE_WITHDRAW, pokerData.getSettings().shouldHaveWithdraw());
        sectionPagerBundle.putBoolean(CashierSectionPagerAdapter.KEY_SHOULD_HAVE_HISTORY, pokerData.getSettings().shouldHaveHistory());
        sectionPagerBundle.putBoolean(CashierSectionPagerAdapter.KEY_SHOULD_HAVE_TRANSFER, pokerData.getSettings().shouldHaveTransfer());
        sectionPagerBundle.putBoolean(CashierSectionPagerAdapter.KEY_SHOULD_HAVE_VERIFY, pokerData.getSettings().shouldHaveVerify());

        return sectionPagerBundle;
    }

    @Override
    protected boolean hasRecentBar(ScreenOrientation screenOrientation) {
        // The recent bar is turned on in every orientation.
        return true;
    }
}
