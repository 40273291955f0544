/*
 * Creates the view holders for the gateway tile list: a tile inflated from its layout for the item
 * type, and an empty-item holder for the empty-list type.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class GatewayTileItemHolderFactory implements ItemHolderFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each supported view type maps to its holder here, so a new item type must be added to
        // this switch.
        switch (viewType) {
            case RecyclerItemType.ITEM: // gateway tile
                return new GatewayTileViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gateway_tile_item, parent, false));
            case RecyclerItemType.EMPTY_LIST: // empty item
                return new EmptyItemViewHolder(parent);
            default:
                // Any other view type fails fast with an exception instead of returning a holder
                // the binder cannot use.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Looks up the name and logo views once at creation; onBindGatewayTile writes to them on every
     * bind.
     */
    public static class GatewayTileViewHolder extends RecyclerView.ViewHolder {

        final PokerTextView name;
        final ImageView logo;

        GatewayTileViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.gatewayTileName);
            logo = itemView.findViewById(R.id.gatewayTileLogo);
        }
    }
}
