/*
 * Creates the view holders for the rakeback history list: it inflates the history row layout for
 * ordinary items and builds an empty-state holder for an empty list.
 */
package com.melsaro.mobilepoker.ui.trb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

class TrbHistoryItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only ITEM and EMPTY_LIST are handled, and any other view type throws
        // IllegalArgumentException.
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // Passing false as the attach flag leaves attaching the row to the RecyclerView
                // itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trb_history_item, parent, false);
                viewHolder = new TrbHistoryItemViewHolder(view);
                break;
            case RecyclerItemType.EMPTY_LIST:
                // The empty holder is built from the parent directly, with no layout inflated
                // here.
                viewHolder = new EmptyItemViewHolder(parent);
                break;
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
        return viewHolder;
    }
}
