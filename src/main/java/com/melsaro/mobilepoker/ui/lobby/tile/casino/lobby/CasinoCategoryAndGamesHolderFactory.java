/*
 * Maps the view types of the category list to holders: ITEM gives a category header,
 * SECONDARY_ITEM gives a row with a nested game list, and any other type gives an empty holder.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

class CasinoCategoryAndGamesHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // category header
            case RecyclerItemType.ITEM:
                return new CasinoCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.casino_category_item, parent, false));
            // games of a category
            case RecyclerItemType.SECONDARY_ITEM:
                return new CasinoCategoryGamesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.casino_category_games_item, parent, false));
            // Unknown types fall back to an empty holder rather than throwing, which is not how
            // the game item factory handles them.
            default:
                return new EmptyItemViewHolder(parent);
        }
    }
}
