/*
 * Maps a recycler view type to a new view holder for the lobby filter list. Plain filter rows and
 * expandable headers get inflated layouts. Empty-list and hidden rows get holders built directly
 * around the parent or a bare View. Any other type throws, so every type an adapter emits must
 * have a case in the switch.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.ExpandableFilterItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class FilterHolderFactory implements ItemHolderFactory {
    /**
     * Called by the adapter whenever it needs a new holder for a type. Layouts are inflated with
     * attachToRoot false so that RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // 1: filter item, 3: empty, 5: hidden, 6: expandable header
        switch (type) {
            case RecyclerItemType.ITEM:
                return new FilterItemViewHolder(inflater.inflate(R.layout.filter_item_view, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            case RecyclerItemType.HIDDEN_ITEM:
                // A hidden row needs no layout, so a bare View created from the parent's context
                // is enough.
                return new HiddenItemViewHolder(new View(parent.getContext()));
            case RecyclerItemType.EXPANDABLE_ITEM:
                return new ExpandableFilterItemViewHolder(inflater.inflate(R.layout.filter_expandable_item_view, parent, false));
        }

        // Reached only when no case matched, e.g. an unlisted type t produces the message "View
        // type is not supported, type:t".
        throw new IllegalArgumentException(String.format("View type is not supported, type:%s", type));
    }


    /**
     * Holds the name text view of one filter row, looked up once at construction so binding code
     * can set filterValue without repeated findViewById calls.
     */
    public static class FilterItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView filterValue;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            filterValue = itemView.findViewById(R.id.filter_option_name);

        }
    }
}
