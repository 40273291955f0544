/*
 * Creates view holders for the home tile list. RecyclerItemType.ITEM inflates home_item into a
 * HomeViewHolder, and any other view type gets an EmptyItemViewHolder.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public class HomeItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // The row is inflated with the parent's layout params but not attached;
                // RecyclerView attaches it.
                return new HomeViewHolder(inflater.inflate(R.layout.home_item, parent, false));
            default:
                return new EmptyItemViewHolder(parent);
        }
    }
}
