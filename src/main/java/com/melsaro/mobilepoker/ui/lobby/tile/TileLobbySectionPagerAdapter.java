/*
 * Builds the tile lobby's pager tabs from a bundle carrying two flags: whether tab titles are
 * shown and whether the casino tab is included. Each tab pairs a label, a TileLobbyTab id, an icon
 * and the fragment class for its page.
 */
package com.melsaro.mobilepoker.ui.lobby.tile;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.cashier.fragments.DepositFragment;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby.CasinoFragment;
import com.melsaro.mobilepoker.ui.lobby.tile.home.HomeFragment;
import com.melsaro.mobilepoker.ui.lobby.tile.poker.PokerFragment;
import com.melsaro.mobilepoker.ui.memberProfile.MemberProfileFragment;

import java.util.List;

public class TileLobbySectionPagerAdapter extends SectionPagerAdapter {
    /**
     * These keys must match the ones TileLobbyActivity writes into the section pager bundle.
     */
    public static final String KEY_SHOW_TAB_TITLE = "KEY_SHOW_TAB_TITLE";
    public static final String KEY_SHOW_CASINO_TAB = "KEY_SHOW_CASINO_TAB";

    public TileLobbySectionPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Tabs are added in the order home, poker, deposit, casino (only if enabled), account. Without
     * casino, account sits at position 3 but keeps id 5. The deposit tab is always added.
     */
    @Override
    protected void addTabs(Context context, List<PokerTab<?>> tabList, boolean isLandscape, Bundle additionalData) {
        // Bundle.getBoolean returns false for a missing key, so a bundle without these keys gives
        // no titles and no casino tab.
        boolean showTabTitle = additionalData.getBoolean(KEY_SHOW_TAB_TITLE);
        boolean showCasinoTab = additionalData.getBoolean(KEY_SHOW_CASINO_TAB);

        // Every tab gets the same showTabTitle flag, so titles appear on all tabs or on none.
        tabList.add(new PokerTab<>(context.getResources().getString(R.string.home_tab_label), TileLobbyTab.HOME.getId(), R.drawable.tab_icon_tile_home, showTabTitle, HomeFragment.class));
        tabList.add(new PokerTab<>(context.getResources().getString(R.string.poker_tab_label), TileLobbyTab.POKER.getId(), R.drawable.tab_icon_tile_poker, showTabTitle, PokerFragment.class));
        tabList.add(new PokerTab<>(context.getResources().getString(R.string.deposit_tab_label), TileLobbyTab.DEPOSIT.getId(), R.drawable.tab_icon_tile_deposit, showTabTitle, DepositFragment.class));
        if (showCasinoTab) {
            tabList.add(new PokerTab<>(context.getResources().getString(R.string.casino_tab_label), TileLobbyTab.CASINO.getId(), R.drawable.tab_icon_tile_casino, showTabTitle, CasinoFragment.class));
        }
        tabList.add(new PokerTab<>(context.getResources().getString(R.string.account_tab_label), TileLobbyTab.ACCOUNT.getId(), R.drawable.tab_icon_tile_account, showTabTitle, MemberProfileFragment.class));
    }
}
