/*
 * Creates the view holder for a true rakeback progress row by inflating its layout. Ordinary items
 * are the only view type it supports.
 */
package com.melsaro.mobilepoker.ui.trb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;

class TrbProgressItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Unlike the history factory, this one has no EMPTY_LIST case, so any request for an empty
        // row throws IllegalArgumentException.
        switch (viewType) {
            case RecyclerItemType.ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trb_progress_item, parent, false);
                viewHolder = new TrbProgressItemViewHolder(view);
                break;
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
        return viewHolder;
    }
}
