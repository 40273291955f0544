/*
 * Builds the two pages of the chat-bubble shop. Both pages show ChatBubbleListFragment and differ
 * only in the onlyUnlocked flag in each fragment bundle: false gives the full catalogue and true
 * gives the player's own bubbles. The tabs are added in the order of their id constants, 0 then 1.
 * The isLandscape and activityBundle parameters are not used.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.List;

public class ChatBubbleAdapter extends SectionPagerAdapter {

    private static final int ALL_CHAT_BUBBLES_TAB_ID = 0;
    private static final int MY_CHAT_BUBBLES_TAB_ID = 1;

    public ChatBubbleAdapter(@NonNull FragmentManager fragmentManager,
                             @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    protected void addTabs(@NonNull Context context,
                           @NonNull List<PokerTab<?>> tabs,
                           boolean isLandscape,
                           @Nullable Bundle activityBundle) {
        // Full-catalogue tab: makeFragmentBundle(false) makes the fragment request every text
        // emoticon, locked ones included. Both tabs reuse the emoticon shop's tab drawables.
        tabs.add(new PokerTab<>(context.getString(R.string.all_chat_bubbles_tab_name),
                ALL_CHAT_BUBBLES_TAB_ID,
                R.drawable.tab_all_emoticons,
                true,
                ChatBubbleListFragment.class,
                ChatBubbleListFragment.makeFragmentBundle(false)));

        // Owned tab: makeFragmentBundle(true) limits the list to unlocked bubbles, and later
        // unlocks are appended to it.
        tabs.add(new PokerTab<>(context.getString(R.string.my_chat_bubbles_tab_name),
                MY_CHAT_BUBBLES_TAB_ID,
                R.drawable.tab_my_emoticons,
                true,
                ChatBubbleListFragment.class,
                ChatBubbleListFragment.makeFragmentBundle(true)));
    }
}
