/*
 * Creates RecyclerView holders for the emoticon shop grid. ITEM types get an inflated package
 * card, EMPTY_LIST types get an empty holder, and any other type throws.
 */
package com.melsaro.mobilepoker.ui.shop.emotikens;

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
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class EmotikenItemFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // attachToRoot is false because the RecyclerView attaches the item view itself.
                // The parent is still passed so the layout params resolve.
                return new EmotikenPackageItemViewHolder(LayoutInflater.from(parent.getContext())
                                                                       .inflate(R.layout.emotiken_package_item_layout,
                                                                                parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // Any type other than ITEM or EMPTY_LIST is a programming error and fails at once.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Looks up the card's views once. The fields are package-private so the controller's onBind
     * can set them directly.
     */
    public static class EmotikenPackageItemViewHolder extends RecyclerView.ViewHolder {

        PokerTextView title;
        PokerTextView emotiken;
        PokerButton buyButton;
        ImageView imageView;

        public EmotikenPackageItemViewHolder(View view) {
            super(view);

            title   = view.findViewById(R.id.titleTextView);
            emotiken = view.findViewById(R.id.emotikensTextView);
            buyButton = view.findViewById(R.id.buyButton);
            imageView = view.findViewById(R.id.shop_item_image);
        }
    }
}
