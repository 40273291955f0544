package com.melsaro.mobilepoker.ui.cashier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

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
 * The money screens, signed in to the stand-in game server: the cashier with each of its tabs,
 * the gateway and receipt web views it opens, and the transaction history.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierScreensTest {

    private LoggedInSession session;

    @Before
    public void signIn() throws Exception {
        session = new LoggedInSession();
    }

    @After
    public void close() throws Exception {
        session.close();
    }

    @Test
    public void cashierOpensEveryTabTheSettingsGive() throws Exception {
        CashierActivity cashier = session.open(CashierActivity.class);
        ViewPager2 pager = cashier.findViewById(R.id.pager);
        assertNotNull(pager.getAdapter());
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            pager.setCurrentItem(i, false);
            session.settle();
        }
        for (Class<?> tab : new Class<?>[]{DepositFragment.class, WithdrawFragment.class, HistoryFragment.class,
                TransferFragment.class, VerifyFragment.class}) {
            assertTrue(tab.getSimpleName(), isShown(cashier, tab));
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
        assertFalse(transactions.isFinishing());
    }

    private static boolean isShown(CashierActivity cashier, Class<?> tab) {
        for (Fragment fragment : cashier.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                return true;
            }
        }
        return false;
    }
}
