/*
 * Builds the RecyclerView holders for the shop's chat bubble grid. The adapter passes a view type,
 * and the factory returns either a bubble tile with its cost, text and status views already looked
 * up, or the shared empty-list holder.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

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
 * Shop chat bubble tiles: view type 1 is a bubble, 3 the empty placeholder; any other type throws.
 */
public class ChatBubblesItemFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // Passing parent with attachToRoot false gives the inflated row the parent's
                // layout params; the RecyclerView attaches the row itself later.
                return new ChatBubblesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.chat_bubble_item_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // Any view type without a case fails at once rather than returning a null holder.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * The three views are looked up once per holder, so binding reuses these fields instead of
     * searching the row again; an id missing from the layout leaves its field null.
     */
    public static class ChatBubblesViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView costTextView;
        public final PokerTextView bubbleTextView;
        public final ImageView statusImageView;

        public ChatBubblesViewHolder(View itemView) {
            super(itemView);
            costTextView = itemView.findViewById(R.id.item_bubble_cost_TextView);
            bubbleTextView = itemView.findViewById(R.id.item_bubble_TextView);
            statusImageView = itemView.findViewById(R.id.item_bubble_status_ImageView);
        }
    }
}
