/*
 * Creates RecyclerView row holders for the transaction list: a transaction cell for ITEM rows and
 * an empty-list placeholder for EMPTY_LIST.
 */
package com.melsaro.mobilepoker.ui.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

class TransactionItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder holder;
        switch (viewType) {
            // transaction cell
            case RecyclerItemType.ITEM:
                // Inflated against the parent for layout params but not attached, since
                // RecyclerView adds the view itself.
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_transaction_item, parent, false);
                holder = new TransactionItemViewHolder(view);
                break;

            // progress placeholder
            case RecyclerItemType.EMPTY_LIST:
                holder = new EmptyItemViewHolder(parent);
                break;

            default:
                // Any other view type is a programming error, reported at once instead of
                // returning a null holder.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }

        return holder;
    }
}
