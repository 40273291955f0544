/*
 * Defines the two pages of the emoticon shop pager. Both pages use EmoticonListFragment and differ
 * only in the ONLY_UNLOCKED flag in their bundle: the all-emoticons tab passes false and the
 * my-emoticons tab passes true, so the fragment filters what it lists.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.List;

public class EmoticonAdapter extends SectionPagerAdapter {

    /**
     * Tab IDs passed to each PokerTab; they follow the order in which the tabs are added.
     */
    private static final int ALL_EMOTICONS_TAB_ID = 0;
    private static final int MY_EMOTICONS_TAB_ID = 1;

    public EmoticonAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    protected void addTabs(Context context, List<PokerTab<?>> tabs, boolean isLandscape, Bundle extras) {
        tabs.add(new PokerTab<>(context.getString(R.string.all_emoticons_tab_name), ALL_EMOTICONS_TAB_ID, R.drawable.tab_all_emoticons, true, EmoticonListFragment.class, EmoticonListFragment.makeFragmentBundle(false)));
        tabs.add(new PokerTab<>(context.getString(R.string.my_emoticons_tab_name), MY_EMOTICONS_TAB_ID, R.drawable.tab_my_emoticons, true, EmoticonListFragment.class, EmoticonListFragment.makeFragmentBundle(true)));
    }
}
