/*
 * Creates view holders for the table history RecyclerView. ITEM rows inflate table_history_item
 * and wrap its text view. EMPTY_LIST gets the shared empty-list holder. Any other type throws.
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

public class TableHistoryItemFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case RecyclerItemType.ITEM:
                // Passing the parent gives the row its layout params. attachToRoot is false
                // because the RecyclerView adds the row itself.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.table_history_item, viewGroup, false);
                return new ItemViewHolder(view);
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(viewGroup);
            default:
                // Any view type other than the two handled ones is rejected, with the type in the
                // message.
                throw new IllegalArgumentException("View type is not supported, " + "type:" + type);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView textView;

        public ItemViewHolder(View view) {
            super(view);
            // Holds the row's text view so the binder need not look it up on every bind.
            textView = view.findViewById(R.id.textView);
        }
    }
}
