/*
 * Creates the view holders for the casino list when its adapter's onCreateViewHolder passes a view
 * type. A casino row is inflated from casino_list_item, and ItemViewHolder looks up its container,
 * text and image once, so binding code reuses those references instead of searching the view tree
 * on every bind.
 */
package com.melsaro.mobilepoker.ui.casino;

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
 * Casino list rows: view type 1 is a casino, 3 the empty placeholder; any other type throws.
 */
public class CasinoInfoItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // With attachToRoot false, inflate returns the row itself and still uses the
                // parent's layout params; RecyclerView adds the view to the list.
                return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.casino_list_item, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // A type outside 1 and 3, such as banner type 4, fails here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final PokerTextView casinoText;
        public final ImageView casinoImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // A lookup gives null when the layout lacks that id.
            container = itemView.findViewById(R.id.casino_item_container);
            casinoText = itemView.findViewById(R.id.casino_text);
            casinoImage = itemView.findViewById(R.id.casino_image);
        }
    }
}
