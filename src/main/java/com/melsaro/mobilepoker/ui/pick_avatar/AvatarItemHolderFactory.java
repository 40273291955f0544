/*
 * Creates the view holders for the avatar picker grid. An avatar tile is inflated from
 * pick_avatar_layout, and ItemViewHolder keeps only its image view, which binding code loads with
 * the avatar picture. An empty list gets the shared placeholder holder.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

/**
 * Server avatar tiles: view type 1 is an avatar, 3 the empty placeholder; any other type throws.
 */
public class AvatarItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // With attachToRoot false, inflate returns the tile itself, and RecyclerView adds
                // it.
                return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pick_avatar_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // A type outside 1 and 3, such as banner type 4, fails here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView selectionItemImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Gives null if pick_avatar_layout lacks R.id.imageView.
            selectionItemImage = itemView.findViewById(R.id.imageView);
        }
    }
}
