/*
 * Creates the view holders for the version changelog dialog's list. A version row is inflated from
 * version_item_layout, and ItemViewHolder keeps the version name and change text views, so binding
 * sets two strings per row. An empty list gets the shared placeholder holder.
 */
package com.melsaro.mobilepoker.ui.dialogs.version_changelog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Version log rows: view type 1 is a version, 3 the empty placeholder; any other type throws.
 */
public class VersionChangelogItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // With attachToRoot false, inflate returns the row itself, and RecyclerView adds
                // it.
                return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.version_item_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // A type outside 1 and 3, such as banner type 4, stops here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView versionNameTextView;
        public final PokerTextView changesTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // A lookup gives null when the layout lacks that id.
            versionNameTextView = itemView.findViewById(R.id.versionNameTextView);
            changesTextView = itemView.findViewById(R.id.changesTextView);
        }
    }
}
