package com.melsaro.mobilepoker.ui.lobby.ring;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;

/**
 * Portrait ring rows. View type 1 gets the portrait row; every other type is left to the parent
 * factory.
 */
public class PortraitRingItemHolderFactory extends RingItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RecyclerItemType.ITEM) {
            return new PortraitItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false));
        }
        return super.createItemViewHolder(parent, viewType);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.portrait_ring_lobby_item;
    }
}
