/*
 * Creates holders for the game grid and the nested game rows. ITEM inflates a game tile, and
 * EMPTY_LIST gives an empty placeholder.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

class CasinoGameItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // casino game
            case RecyclerItemType.ITEM:
                return new CasinoGameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item, parent, false));
            // empty item
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            // Any other type throws, and the message names the type. Adapters using this factory
            // must only produce these two types.
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }
}
