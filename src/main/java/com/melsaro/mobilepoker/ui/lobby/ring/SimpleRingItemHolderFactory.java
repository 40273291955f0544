/*
 * Creates view holders for the simple ring lobby list: item rows are inflated from the simple item
 * layout into SimpleItemViewHolder, and every other view type falls through to the parent factory.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;

public class SimpleRingItemHolderFactory extends RingItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // Inflates with attachToRoot false, because RecyclerView attaches the view itself;
                // the parent is passed only to supply layout parameters.
                return new RingItemHolderFactory.SimpleItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false));
        }
        return super.createItemViewHolder(parent, viewType);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.simple_ring_lobby_item;
    }

}
