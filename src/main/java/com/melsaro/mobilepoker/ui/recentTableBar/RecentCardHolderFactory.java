/*
 * Creates view holders for the small cards inside a recent table item. ITEM_VIEW_TYPE inflates a
 * card item, RecyclerItemType.EMPTY_LIST gives an empty placeholder, and any other type throws
 * IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;

public class RecentCardHolderFactory implements ItemHolderFactory {
    /**
     * This value equals RecentTableHolderFactory.ITEM_VIEW_TYPE, but the two factories serve
     * separate adapters.
     */
    public static final int ITEM_VIEW_TYPE = 1;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recent_table_card_view_item, parent, false);

            return new ItemViewHolder(itemView);
        } else if (viewType == RecyclerItemType.EMPTY_LIST) {
            return new EmptyItemViewHolder(parent);
        } else {
            throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // RecentBarViewController hands each card to this view through setRecentCard.
            cardView = itemView.findViewById(R.id.recent_table_card_view);
        }
    }
}
