/*
 * Builds the cashier tab list for the pager from boolean flags in a Bundle. Each of the five tabs
 * is added only when its flag is set, always in the order deposit, withdraw, history, transfer,
 * verify. All added tabs share one title setting, chosen from the current orientation and the
 * matching title flag. The public keys are the contract with the code that fills the bundle, such
 * as CashierActivity.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.cashier.fragments.DepositFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.HistoryFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.TransferFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.VerifyFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.WithdrawFragment;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.List;

public class CashierSectionPagerAdapter extends SectionPagerAdapter {

    /**
     * Public so the code that fills the bundle uses exactly the strings addTabs reads.
     */
    public static final String KEY_SHOULD_SHOW_CASHIER_TAB_TITLE_PORTRAIT = "KEY_SHOULD_SHOW_CASHIER_TAB_TITLE_PORTRAIT";
    public static final String KEY_SHOULD_SHOW_CASHIER_TAB_TITLE_LANDSCAPE = "KEY_SHOULD_SHOW_CASHIER_TAB_TITLE_LANDSCAPE";
    public static final String KEY_SHOULD_HAVE_DEPOSIT = "KEY_SHOULD_HAVE_DEPOSIT";
    public static final String KEY_SHOULD_HAVE_WITHDRAW = "KEY_SHOULD_HAVE_WITHDRAW";
    public static final String KEY_SHOULD_HAVE_HISTORY = "KEY_SHOULD_HAVE_HISTORY";
    public static final String KEY_SHOULD_HAVE_TRANSFER = "KEY_SHOULD_HAVE_TRANSFER";
    public static final String KEY_SHOULD_HAVE_VERIFY = "KEY_SHOULD_HAVE_VERIFY";

    /**
     * Each id belongs to a tab kind, not to a list position. If deposit is off, withdraw is first
     * in the list but keeps id 1.
     */
    private static final int DEPOSIT_ID = 0;
    private static final int WITHDRAW_ID = 1;
    private static final int HISTORY_ID = 2;
    private static final int TRANSFER_ID = 3;
    private static final int VERIFY_ID = 4;

    public CashierSectionPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public void addTabs(Context context, List<PokerTab<?>> tabList, boolean isLandscape, Bundle bundle) {
        String deposit = context.getResources().getString(R.string.deposit_tab_label);
        String withdraw = context.getResources().getString(R.string.withdraw_tab_label);
        String history = context.getResources().getString(R.string.history_tab_label);
        String transfer = context.getResources().getString(R.string.transfer_tab_label);
        String verify = context.getResources().getString(R.string.verify_tab_label);

        // Bundle.getBoolean returns false for a missing key, so a flag that was never stored hides
        // its tab or title.
        boolean shouldShowCashierTabTitlePortrait = bundle.getBoolean(KEY_SHOULD_SHOW_CASHIER_TAB_TITLE_PORTRAIT);
        boolean shouldShowCashierTabTitleLandscape = bundle.getBoolean(KEY_SHOULD_SHOW_CASHIER_TAB_TITLE_LANDSCAPE);

        boolean shouldHaveDeposit = bundle.getBoolean(KEY_SHOULD_HAVE_DEPOSIT);
        boolean shouldHaveWithdraw = bundle.getBoolean(KEY_SHOULD_HAVE_WITHDRAW);
        boolean shouldHaveHistory = bundle.getBoolean(KEY_SHOULD_HAVE_HISTORY);
        boolean shouldHaveTransfer = bundle.getBoolean(KEY_SHOULD_HAVE_TRANSFER);
        boolean shouldHaveVerify = bundle.getBoolean(KEY_SHOULD_HAVE_VERIFY);

        // For example, with the portrait flag true, the landscape flag false and isLandscape true,
        // both terms are false, so titles are hidden on every tab.
        boolean shouldShowCashierTitle = (shouldShowCashierTabTitlePortrait && !isLandscape)
                || (shouldShowCashierTabTitleLandscape && isLandscape);

        // Tabs are appended to the list the caller passes in, which is not cleared here.
        if (shouldHaveDeposit) {
            tabList.add(new PokerTab<>(deposit, DEPOSIT_ID, R.drawable.tab_cashier_deposit, shouldShowCashierTitle, DepositFragment.class));
        }
        if (shouldHaveWithdraw) {
            tabList.add(new PokerTab<>(withdraw, WITHDRAW_ID, R.drawable.tab_cashier_withdraw, shouldShowCashierTitle, WithdrawFragment.class));
        }
        if (shouldHaveHistory) {
            tabList.add(new PokerTab<>(history, HISTORY_ID, R.drawable.tab_cashier_history, shouldShowCashierTitle, HistoryFragment.class));
        }
        if (shouldHaveTransfer) {
            tabList.add(new PokerTab<>(transfer, TRANSFER_ID, R.drawable.tab_cashier_transfer, shouldShowCashierTitle, TransferFragment.class));
        }
        if (shouldHaveVerify) {
            tabList.add(new PokerTab<>(verify, VERIFY_ID, R.drawable.tab_cashier_verify, shouldShowCashierTitle, VerifyFragment.class));
        }
    }
}
