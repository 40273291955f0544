/*
 * Creates the view holders for the skin selection lists on the customize table screen. A choice
 * tile is inflated from customize_skin_selection_item_layout, and SelectionItemViewHolder keeps
 * its preview image and name view, so one holder type serves every selection list. An empty list
 * gets the shared placeholder holder.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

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
 * Skin selection tiles (card fronts and backs, tables, sizes): view type 1 is a choice, 3 the empty placeholder; any other type throws.
 */
public class SelectionItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // With attachToRoot false, inflate returns the tile itself rather than the parent;
                // RecyclerView attaches it.
                return new SelectionItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.customize_skin_selection_item_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // A type outside 1 and 3, such as banner type 4, throws here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class SelectionItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView selectionItemImage;
        public final PokerTextView nameTextView;

        public SelectionItemViewHolder(View itemView) {
            super(itemView);
            // The generic ids imageView and item_title must exist in this layout, or the fields
            // stay null.
            selectionItemImage = itemView.findViewById(R.id.imageView);
            nameTextView = itemView.findViewById(R.id.item_title);
        }
    }
}
