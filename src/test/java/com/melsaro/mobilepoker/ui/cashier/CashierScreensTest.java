package com.melsaro.mobilepoker.ui.cashier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.cashier.fragments.DepositFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.HistoryFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.TransferFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.VerifyFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.WithdrawFragment;
import com.melsaro.mobilepoker.ui.stockUI.ImageWebViewActivity;
import com.melsaro.mobilepoker.ui.transaction.TransactionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The money screens, signed in to the stand-in game server: the cashier with the tabs its settings
 * give, the gateway and receipt web views it opens, and the transaction history.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierScreensTest {

    private LoggedInSession session;

    @Before
    public void signIn() throws Exception {
        // A server that asks for identity documents before withdrawals, so the Verify tab shows.
        System.setProperty("gameserver.withdrawalRequireVerification", "True");
        session = new LoggedInSession();
    }

    @After
    public void close() throws Exception {
        session.close();
        System.clearProperty("gameserver.withdrawalRequireVerification");
    }

    @Test
    public void cashierOpensItsTabsAndWebViews() throws Exception {
        CashierActivity cashier = session.open(CashierActivity.class);
        session.turnPages(cashier.getRootView());
        for (Class<?> tab : new Class<?>[]{DepositFragment.class, WithdrawFragment.class, HistoryFragment.class,
                TransferFragment.class, VerifyFragment.class}) {
            assertTrue(tab.getSimpleName(), LoggedInSession.hasView(cashier.getSupportFragmentManager(), tab));
        }

        GatewayWebActivity gateway = session.open(cashier, GatewayWebActivity.class,
                GatewayWebActivity.createBundle(session.server.baseUrl() + "deposit", R.string.deposit));
        assertFalse(gateway.isFinishing());
        ImageWebViewActivity receipt = session.open(cashier, ImageWebViewActivity.class,
                ImageWebViewActivity.createBundle(session.server.baseUrl() + "receipt.png", R.string.proof));
        assertFalse(receipt.isFinishing());
    }

    @Test
    public void transactionHistoryOpens() throws Exception {
        TransactionActivity transactions = session.open(TransactionActivity.class);
        session.turnPages(transactions.getRootView());
        assertFalse(transactions.isFinishing());
    }
}
