/*
 * Creates RecyclerView holders for the table sessions list. Regular items get a
 * TableSessionItemViewHolder over an inflated row layout, and the empty/loading row gets an
 * EmptyItemViewHolder.
 */
package com.melsaro.mobilepoker.ui.gamesessions.table;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

class TableSessionItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
        // 1 is a regular item, 3 the empty/loading item
        switch (itemViewType) {
            case RecyclerItemType.ITEM:
                return new TableSessionItemViewHolder(createRecyclerViewItem(parent));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // Any other view type fails at once instead of returning a holder the binder could
                // not cast.
                throw new IllegalArgumentException("View type is not supported, type:" + itemViewType);
        }
    }

    private View createRecyclerViewItem(ViewGroup parent) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that its layout params apply.
        return inflater.inflate(R.layout.activity_table_session_item, parent, false);
    }
}
