/*
 * Creates view holders for a text emoticon list. ITEM inflates the text item layout into a holder
 * that exposes its text view, EMPTY_LIST returns an empty placeholder holder, and any other view
 * type throws IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class EmoticonInfoTextItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // emoticon item
            case RecyclerItemType.ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoticon_info_text_item_layout, parent, false);
                return new ItemViewHolder(view);
            // empty placeholder
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // The message includes the rejected type, so an unsupported type is easy to spot.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * The text view is public so binding code outside this class can set its text.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public PokerTextView textView;

        public ItemViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
        }
    }
}
