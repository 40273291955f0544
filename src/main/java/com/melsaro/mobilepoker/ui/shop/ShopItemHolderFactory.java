/*
 * Creates the view holders for the shop grid: the empty-list type gets the shared empty holder,
 * and the item type inflates the shop item layout. Any other view type throws, so the adapter may
 * only report these two types.
 */
package com.melsaro.mobilepoker.ui.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;

public class ShopItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int type) {
        // 3 is the empty item type, 1 the regular shop item type
        switch (type) {
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            case RecyclerItemType.ITEM:
                // Inflates with attachToRoot false because the RecyclerView attaches item views
                // itself.
                View shopItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_layout, parent, false);
                return new ShopItemViewHolder(shopItem);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + type);
        }
    }

    /**
     * Looks up the icon and buy button once per holder, so binding doesn't search the view tree
     * again.
     */
    static class ShopItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final PokerButton button;

        public ShopItemViewHolder(final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.shop_item_image);
            button = itemView.findViewById(R.id.shop_item_buy_button);
        }
    }
}
