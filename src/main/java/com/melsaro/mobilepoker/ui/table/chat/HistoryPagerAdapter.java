/*
 * Builds the ordered tab list for the table's chat and history pager from boolean flags in the
 * args Bundle. addTabs reads five flags. It adds the chat-related tabs only when the global chat
 * flag is set. It then always adds the history tab, and adds the player statistics tab when its
 * flag is set. Each tab gets a label, a fixed id, an icon and a fragment class. The order of the
 * add calls is the order of the tabs.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.table.chat.playerstatistics.PlayerStatisticsFragment;

import java.util.List;

public class HistoryPagerAdapter extends SectionPagerAdapter {

    /**
     * Callers put these keys into the args Bundle. getBoolean returns false for a missing key, so
     * leaving a key out hides its tab.
     */
    public static final String KEY_IS_GLOBAL_CHAT_ENABLED = "KEY_IS_GLOBAL_CHAT_ENABLED";
    public static final String KEY_IS_CHAT_ENABLED = "KEY_IS_CHAT_ENABLED";
    public static final String KEY_IS_QUICK_CHAT_ENABLED = "KEY_IS_QUICK_CHAT_ENABLED";
    public static final String KEY_IS_EMOTICONS_ENABLED = "KEY_IS_EMOTICONS_ENABLED";
    public static final String KEY_SHOULD_SHOW_PLAYER_TABLE_SESSION_STATS = "KEY_SHOULD_SHOW_PLAYER_TABLE_SESSION_STATS";

    /**
     * Ids are fixed per tab kind, not per position. When tabs are skipped, ids and positions
     * differ: with only history and statistics shown, positions 0 and 1 carry ids 4 and 5.
     */
    private static final int CHAT_TAB_ID = 0;
    private static final int QUICK_CHAT_TAB_ID = 1;
    private static final int GIF_TAB_ID = 2;
    private static final int MUTE_TAB_ID = 3;
    private static final int HISTORY_TAB_ID = 4;
    private static final int PLAYER_STATISTICS_TAB_ID = 5;

    public HistoryPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    protected void addTabs(Context context, List<PokerTab<?>> tabs, boolean isSingle, Bundle args) {

        boolean isGlobalChatEnabled = args.getBoolean(KEY_IS_GLOBAL_CHAT_ENABLED);
        boolean isChatEnabled = args.getBoolean(KEY_IS_CHAT_ENABLED);
        boolean isQuickChatEnabled = args.getBoolean(KEY_IS_QUICK_CHAT_ENABLED);
        boolean isEmoticonsEnabled = args.getBoolean(KEY_IS_EMOTICONS_ENABLED);
        boolean shouldDisplayPlayerTableSessionStats = args.getBoolean(KEY_SHOULD_SHOW_PLAYER_TABLE_SESSION_STATS);

        // When global chat is off, all four chat tabs are skipped whatever their own flags say.
        if(isGlobalChatEnabled) {

            if (isChatEnabled) {
                tabs.add(new PokerTab<>(context.getString(R.string.chat_tab_name), CHAT_TAB_ID, R.drawable.tab_chat, false, ChatFragment.class));
            }

            if (isQuickChatEnabled) {
                tabs.add(new PokerTab<>(context.getString(R.string.quick_chat_tab_name), QUICK_CHAT_TAB_ID, R.drawable.tab_quick_chat, false, QuickChatFragment.class));
            }

            if (isEmoticonsEnabled) {
                tabs.add(new PokerTab<>(context.getString(R.string.gif_chat_tab_name), GIF_TAB_ID, R.drawable.tab_gif_chat, false, GifChatFragment.class));
            }

            // The mute tab follows quick chat or emoticons, not plain chat. With chat on and both
            // of those off, only Chat and History appear.
            if (isEmoticonsEnabled || isQuickChatEnabled) {
                tabs.add(new PokerTab<>(context.getString(R.string.mute_chat_tab_name), MUTE_TAB_ID, R.drawable.tab_mute_chat, false, MuteChatFragment.class));
            }

        }

        // History is added on every path, so the tab list is never empty.
        tabs.add(new PokerTab<>(context.getString(R.string.history_tab_name), HISTORY_TAB_ID, R.drawable.tab_table_history, false, TableHistoryFragment.class));
        if (shouldDisplayPlayerTableSessionStats) {
            tabs.add(new PokerTab<>(context.getString(R.string.player_statistics_tab_name), PLAYER_STATISTICS_TAB_ID, R.drawable.tab_player_statistics, false, PlayerStatisticsFragment.class));
        }
    }
}
