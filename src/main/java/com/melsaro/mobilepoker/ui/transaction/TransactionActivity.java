/*
 * Hosts the transaction history screen: a pager of category tabs plus a balance summary. Once the
 * base class supplies data and connection, it may request the BALANCE list from the server, then
 * builds the balance controller and fills it from the default currency and the player's balance
 * list.
 */
package com.melsaro.mobilepoker.ui.transaction;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionCategoryType;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionRequest;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class TransactionActivity extends StockActivity {
    /**
     * True until the first initControllers pass of a freshly created activity, and false after a
     * recreation from saved state, so a fresh start always refreshes the BALANCE list.
     */
    private boolean justCreated = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a brand-new activity rather than a restore, so only then is a
        // refresh forced.
        justCreated = savedInstanceState == null;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        // Returns the portrait layout whatever orientation is passed in.
        return R.layout.activity_transaction_portrait;
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new TransactionSectionPagerAdapter(getSupportFragmentManager(), getLifecycle());
    }

    @Override
    protected Bundle getSectionPagerAdapterBundle(final PokerData pokerData) {
        // Returns the parent's bundle unchanged; the tab fragments get their category from their
        // own bundles built by the pager adapter.
        return super.getSectionPagerAdapterBundle(pokerData);
    }

    @Override
    public void initControllers(final ScreenOrientation screenOrientation, final PokerData pokerData, final PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);
        // Refreshes when nothing is cached for BALANCE or on first creation; a restored activity
        // with cached data skips the request and shows what it has.
        if (pokerData.getTransactionList(TransactionCategoryType.BALANCE).isEmpty() || justCreated) {
            // Cleared before sending so later initControllers calls on this instance only refetch
            // when the cached list is empty.
            justCreated = false;

            final String token = pokerConnection.getCredentials().getToken();
            final int currencyId = pokerData.getDefaultCurrency().getId();
            // Builds the request with 200 where the tab fragments pass 80, and offset 0.
            sendRetrofitMessage(TransactionRequest.getInstance(token,
                    TransactionCategoryType.BALANCE.getServerValue(),
                    currencyId, 200, 0));
        }
        // The balance view controller is rebuilt and refilled on every initControllers call, not
        // kept in a field.
        final TransactionBalanceViewController transactionBalanceViewController = StockViewController.Factory.create(new TransactionBalanceViewController(), this);
        transactionBalanceViewController.init(pokerData.getDefaultCurrency(), pokerData.getPlayerBalanceList());
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.transaction_history);
    }
}
