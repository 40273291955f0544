/*
 * Builds the RecyclerView holders for the shop's emoticon grid. For each view type the adapter
 * requests, it inflates an emoticon tile and caches its cost, image and status views, or returns
 * the shared empty-list holder.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Shop emoticon tiles: view type 1 is an emoticon, 3 the empty placeholder; any other type throws.
 */
public class EmoticonItemFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // The tile is inflated against parent without attaching it, so it gets correct
                // layout params and the RecyclerView can still add it.
                return new EmoticonViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.emoticon_item_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // Unsupported types throw, so an adapter that reports a new type must add a case
                // here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * The fields are public and final: the adapter binds price, picture and owned/locked status
     * through them directly after a single findViewById pass.
     */
    public static class EmoticonViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView costTextView;
        public final ImageView emoticonImageView;
        public final ImageView statusImageView;

        public EmoticonViewHolder(View itemView) {
            super(itemView);
            costTextView = itemView.findViewById(R.id.costTextView);
            emoticonImageView = itemView.findViewById(R.id.emoticonImageView);
            statusImageView = itemView.findViewById(R.id.statusImageView);
        }
    }
}
