/*
 * One history tab, listing transactions of a single category in the default currency. It reads its
 * category from its arguments when its views are created, shows cached transactions at once, and
 * fetches more pages from the server, both at start-up and when the list controller asks through
 * fetchData. Server replies arrive through onTransactions, which filters them into UI rows for the
 * controller.
 */
package com.melsaro.mobilepoker.ui.transaction;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionCategoryType;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionRequest;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.cashier.TransactionsCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class TransactionFragment extends StockFragment implements TransactionsCallback, TransactionViewController.FetchDataCallback {
    private static final String TAG = "TransactionFragment";
    /**
     * Bundle key for the category id; prefixing with the class tag keeps it from clashing with
     * base-class arguments.
     */
    private static final String TRANSACTION_TAB_TYPE_ARG = TAG + "_TRANSACTION_HISTORY_TAB_TYPE_ARG";
    /**
     * Set in createControllersView and read by initControllers, onTransactions and
     * requestTransactions, so those rely on it having been set first.
     */
    private TransactionCategoryType transactionCategoryType;
    private int currencyId;
    private String token;
    /**
     * Time of the last request sent; starting at 0 lets the first request through at once.
     */
    private long lastRequestMillis = 0;
    /**
     * Starts as the no-op controller so calls arriving before createControllersView, like
     * updateData or getOffset, do nothing or report offset 0.
     */
    private TransactionViewController transactionViewController = new NullTransactionViewController();

    /**
     * Minimum gap in milliseconds between two requests from this fragment.
     */
    private static final long REQUEST_TIMEOUT = 2000;

    /**
     * Stores only the category id; createControllersView reads it back to pick the tab's filter.
     */
    public static Bundle makeBundle(final TransactionCategoryType transactionCategoryType) {
        final Bundle result = new Bundle();
        result.putInt(TRANSACTION_TAB_TYPE_ARG, transactionCategoryType.getId());
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        transactionViewController.startLoadTimer();
    }

    @Override
    protected void createControllersView(final ScreenOrientation screenOrientation, final View fragmentView) {
        super.createControllersView(screenOrientation, fragmentView);
        final Bundle bundle = getArguments();
        transactionCategoryType = TransactionCategoryTypeUtil.getTransactionCategoryType(bundle.getInt(TRANSACTION_TAB_TYPE_ARG));
        transactionViewController = StockViewController.Factory.create(new TransactionViewController(), getStockActivity(), this, fragmentView);
        // Only the BALANCE tab passes true to the list controller.
        transactionViewController.init(this, transactionCategoryType == TransactionCategoryType.BALANCE);
    }

    @Override
    public void initControllers(final ScreenOrientation screenOrientation, final PokerData pokerData, final PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);
        token = pokerConnection.getCredentials().getToken();
        currencyId = pokerData.getDefaultCurrency().getId();
        final List<Transaction> transactionList = pokerData.getTransactionList(transactionCategoryType);
        // With nothing cached, fetch right away; otherwise show the cache first and top it up only
        // when it holds fewer than 40 entries.
        if (transactionList.isEmpty()) {
            requestTransactions();
        } else {
            onTransactions(transactionList, pokerData.getDefaultCurrency());
            if (transactionList.size() < 40) {
                requestTransactions();
            }
        }

    }

    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        return R.layout.fragment_transaction_layout;
    }

    @Override
    public void onTransactions(final List<Transaction> transactions, final CurrencyData currency) {
        // Filters the received list down to this tab's category and the given currency before
        // handing it to the controller.
        transactionViewController.updateData(TransactionUIData.create(transactions, transactionCategoryType, currency));
    }

    @Override
    public void fetchData() {
        requestTransactions();
    }

    private void requestTransactions() {
        final long timeMillis = System.currentTimeMillis();
        // Throttle: with a request at time t, a call at t+1500 or exactly t+2000 is dropped and
        // one at t+2001 is sent. Dropped calls are not retried later.
        if (lastRequestMillis + REQUEST_TIMEOUT < timeMillis) {
            lastRequestMillis = timeMillis;
            // Asks for 80 entries of this tab's category, starting at the controller's current
            // offset.
            sendRetrofitMessage(TransactionRequest.getInstance(token, transactionCategoryType.getServerValue(), currencyId, 80, transactionViewController.getOffset()));
        }
    }
}
