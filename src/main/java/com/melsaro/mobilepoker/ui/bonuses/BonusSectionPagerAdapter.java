/*
 * Pager adapter for the bonus dialog that adds up to three tabs, rakeback, bonuses and tickets, in
 * that fixed order. Each tab is added only when its flag in the arguments bundle is true. Whether
 * tab titles show depends on the portrait and landscape flags from the same bundle.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.List;

public class BonusSectionPagerAdapter extends SectionPagerAdapter {

    /**
     * Fixed tab ids that stay the same whichever tabs are present, so callers map tabs by id
     * rather than by position.
     */
    public static final int RAKEBACK_ID = 0;
    public static final int BONUSES_ID = 1;
    public static final int TICKETS_ID = 2;
    public static final String KEY_SHOULD_SHOW_GIFTS_RAKEBACK_TAB = "KEY_SHOULD_SHOW_GIFTS_RAKEBACK_TAB";
    public static final String KEY_SHOULD_SHOW_GIFTS_BONUSES_TAB = "KEY_SHOULD_SHOW_GIFTS_BONUSES_TAB";
    public static final String KEY_SHOULD_HAVE_GIFTS_TICKETS_TAB = "KEY_SHOULD_HAVE_GIFTS_TICKETS_TAB";
    public static final String KEY_SHOULD_SHOW_GIFTS_TAB_TITLE_PORTRAIT = "KEY_SHOULD_SHOW_GIF_TAB_TITLE_PORTRAIT";
    public static final String KEY_SHOULD_SHOW_GIFTS_TAB_TITLE_LANDSCAPE = "KEY_SHOULD_SHOW_GIF_TAB_TITLE_LANDSCAPE";

    public BonusSectionPagerAdapter(FragmentManager fragmentActivity, Lifecycle lifecycle) {
        super(fragmentActivity, lifecycle);
    }

    @Override
    protected void addTabs(Context context, List<PokerTab<?>> pokerTabList, boolean displayAllTabs, Bundle arguments) {
        String rakeback = context.getResources().getString(R.string.rake_back);
        String bonuses = context.getResources().getString(R.string.bonuses);
        String tickets = context.getResources().getString(R.string.tickets);

        // A missing key reads as false, which hides that tab or title.
        boolean portraitTitleVisible = arguments.getBoolean(KEY_SHOULD_SHOW_GIFTS_TAB_TITLE_PORTRAIT);
        boolean landscapeTitleVisible = arguments.getBoolean(KEY_SHOULD_SHOW_GIFTS_TAB_TITLE_LANDSCAPE);
        boolean shouldHaveGiftsRakeback = arguments.getBoolean(KEY_SHOULD_SHOW_GIFTS_RAKEBACK_TAB);
        boolean shouldHaveGiftsBonuses = arguments.getBoolean(KEY_SHOULD_SHOW_GIFTS_BONUSES_TAB);
        boolean shouldHaveGiftsTickets = arguments.getBoolean(KEY_SHOULD_HAVE_GIFTS_TICKETS_TAB);
        // displayAllTabs picks which title flag applies: the landscape flag when true, otherwise
        // the portrait flag. With portrait true, landscape false and displayAllTabs true, titles
        // are hidden.
        boolean shouldShowTabTitle = (portraitTitleVisible && !displayAllTabs) || (landscapeTitleVisible && displayAllTabs);


        // All three flags false leaves the tab list empty.
        if (shouldHaveGiftsRakeback) {
            pokerTabList.add(new PokerTab<>(rakeback, RAKEBACK_ID, R.drawable.tab_bonus_rakeback, shouldShowTabTitle, RakeBackFragment.class));
        }
        if (shouldHaveGiftsBonuses) {
            pokerTabList.add(new PokerTab<>(bonuses, BONUSES_ID, R.drawable.tab_bonus_bonuses, shouldShowTabTitle, OtherBonusesFragment.class));
        }
        if (shouldHaveGiftsTickets) {
            pokerTabList.add(new PokerTab<>(tickets, TICKETS_ID, R.drawable.tab_bonus_tickets, shouldShowTabTitle, TicketsFragment.class));
        }
    }
}
