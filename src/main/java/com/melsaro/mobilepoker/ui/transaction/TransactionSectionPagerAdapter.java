/*
 * Defines the seven transaction history tabs, each a TransactionFragment bound to one category.
 * Tabs are shown in the order they are added: balance, deposits, withdrawals, cash games,
 * tournaments, casino, extra.
 */
package com.melsaro.mobilepoker.ui.transaction;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionCategoryType;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.List;

class TransactionSectionPagerAdapter extends SectionPagerAdapter {
    public TransactionSectionPagerAdapter(@NonNull final FragmentManager fragmentManager, @NonNull final Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    protected void addTabs(final Context context, final List<PokerTab<?>> result, final boolean landscape, final Bundle bundle) {
        final Resources resources = context.getResources();
        // Each tab's id and its fragment bundle come from the same category, so the fragment's
        // filter always matches the tab it sits under.
        result.add(new PokerTab<>(resources.getString(R.string.tab_balance), TransactionCategoryType.BALANCE.getId(), TransactionFragment.class, TransactionFragment.makeBundle(TransactionCategoryType.BALANCE)));
        result.add(new PokerTab<>(resources.getString(R.string.tab_deposits), TransactionCategoryType.DEPOSITS.getId(), TransactionFragment.class, TransactionFragment.makeBundle(TransactionCategoryType.DEPOSITS)));
        result.add(new PokerTab<>(resources.getString(R.string.tab_withdrawals), TransactionCategoryType.WITHDRAWALS.getId(), TransactionFragment.class, TransactionFragment.makeBundle(TransactionCategoryType.WITHDRAWALS)));
        result.add(new PokerTab<>(resources.getString(R.string.tab_cash_games), TransactionCategoryType.CASH_GAMES.getId(), TransactionFragment.class, TransactionFragment.makeBundle(TransactionCategoryType.CASH_GAMES)));
        result.add(new PokerTab<>(resources.getString(R.string.tab_tournaments), TransactionCategoryType.TOURNAMENTS.getId(), TransactionFragment.class, TransactionFragment.makeBundle(TransactionCategoryType.TOURNAMENTS)));
        result.add(new PokerTab<>(resources.getString(R.string.tab_casino), TransactionCategoryType.CASINO.getId(), TransactionFragment.class, TransactionFragment.makeBundle(TransactionCategoryType.CASINO)));
        result.add(new PokerTab<>(resources.getString(R.string.tab_extra), TransactionCategoryType.EXTRA.getId(), TransactionFragment.class, TransactionFragment.makeBundle(TransactionCategoryType.EXTRA)));
    }
}
