/*
 * Creates the RecyclerView holders for the ring chip package list. Depending on the view type the
 * adapter asks for, it inflates a package row and caches its name, amount, price and buy button
 * views, or returns the shared empty-list holder.
 */
package com.melsaro.mobilepoker.ui.shop.ring_chips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Ring chip package rows: view type 1 is a package, 3 the empty placeholder; any other type throws.
 */
public class CurrencyPackageItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // Inflating with parent but attachToRoot false keeps the parent's layout params on
                // the row while leaving the attach step to the RecyclerView.
                return new CurrencyPackageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.currency_package_item_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // An unexpected view type is a programming error in the adapter, so this throws
                // instead of falling back to some row.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * The adapter reads these fields to fill a row and wire its buy button; findViewById runs once
     * per holder, not once per bind.
     */
    public static class CurrencyPackageViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView packageNameTextView;
        public final PokerTextView amountTextView;
        public final PokerTextView currencyToBuyTextView;
        public final PokerButton buyButton;

        public CurrencyPackageViewHolder(View itemView) {
            super(itemView);
            // packageNameTextView is read from the layout's titleTextView id, so the field name
            // and the view id differ.
            packageNameTextView = itemView.findViewById(R.id.titleTextView);
            amountTextView = itemView.findViewById(R.id.amountTextView);
            currencyToBuyTextView = itemView.findViewById(R.id.currencyToBuyTextView);
            buyButton = itemView.findViewById(R.id.buyButton);
        }
    }
}
