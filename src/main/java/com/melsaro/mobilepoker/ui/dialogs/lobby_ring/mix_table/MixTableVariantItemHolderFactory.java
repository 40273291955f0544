/*
 * Creates RecyclerView view holders for the mixed-table variant list and picks a layout by view
 * type. Item rows inflate a layout with five text fields, which ItemViewHolder looks up once when
 * it is constructed. Header rows inflate a static header layout. Empty-list rows use the shared
 * EmptyItemViewHolder.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_ring.mix_table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class MixTableVariantItemHolderFactory implements ItemHolderFactory {
    /**
     * Any view type other than the three RecyclerItemType constants ends in an
     * IllegalArgumentException that names the type.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {

        // 1: item, 2: header, 3: empty
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // Passing false for attachToRoot applies the parent's layout params while leaving
                // it to the RecyclerView to attach the view.
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.variant_item_layout, parent, false);
                return new MixTableVariantItemHolderFactory.ItemViewHolder(itemView);
            case RecyclerItemType.HEADER:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.variant_item_header_layout, parent, false);
                return new MixTableVariantItemHolderFactory.HeaderViewHolder(headerView);
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
        }

        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }

    /**
     * Package-private so the dialog's bindItem can write these fields directly. Looking the views
     * up once here spares a findViewById call on every bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        PokerTextView variantTextView;
        PokerTextView limitTextView;
        PokerTextView blindsTextView;
        PokerTextView anteTextView;
        PokerTextView bringInTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            variantTextView = itemView.findViewById(R.id.variantTextView);
            limitTextView = itemView.findViewById(R.id.limitTextView);
            blindsTextView = itemView.findViewById(R.id.blindsTextView);
            anteTextView = itemView.findViewById(R.id.anteTextView);
            bringInTextView = itemView.findViewById(R.id.bringInTextView);
        }
    }

    /**
     * Keeps no view references, so the header layout is shown exactly as inflated.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
