/*
 * Creates view holders for the player statistics RecyclerView. ITEM rows inflate
 * player_statistic_item. EMPTY_LIST uses the shared empty-list holder. Any other type throws.
 */
package com.melsaro.mobilepoker.ui.table.chat.playerstatistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class PlayerStatisticsItemFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case RecyclerItemType.ITEM:
                // attachToRoot is false because the RecyclerView attaches the row. The parent
                // still supplies layout params.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.player_statistic_item, viewGroup, false);
                return new ItemViewHolder(view);
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(viewGroup);
            default:
                // Any unsupported view type fails at once with its number in the message.
                throw new IllegalArgumentException("View type is not supported, " + "type:" + type);
        }
    }

    /**
     * Caches the four text views of a row. PlayerStatisticsViewController.onBindViewHolder fills
     * and colours them on every bind.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView nameTextView;
        public final PokerTextView handsPlayedTextView;
        public final PokerTextView gainTextView;
        public final PokerTextView gainPerHandTextView;

        public ItemViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.player_statistics_player_name);
            handsPlayedTextView = view.findViewById(R.id.player_statistics_hands_played);
            gainTextView = view.findViewById(R.id.player_statistics_gain);
            gainPerHandTextView = view.findViewById(R.id.player_statistics_gain_per_hand);
        }
    }
}
