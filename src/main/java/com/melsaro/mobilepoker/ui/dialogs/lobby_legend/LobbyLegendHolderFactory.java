/*
 * Creates RecyclerView view holders for the lobby legend list, choosing a layout by view type.
 * Legend rows of either item type share one layout with a single text view. The expandable header
 * reuses the filter header view, hidden rows get a bare View, and the empty-list type gets an
 * EmptyItemViewHolder. Any other type throws.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_legend;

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

public class LobbyLegendHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 1 and 7: legend items, 6: expandable header, 5: collapsed header, 3: empty row
        if (viewType == RecyclerItemType.ITEM || viewType == RecyclerItemType.NON_EXPANDABLE_ITEM) {
            // Enabled rows (the non-expandable type) and grouped rows both inflate this layout and
            // use the same ItemViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lobby_legend_dialog_item_layout, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == RecyclerItemType.EXPANDABLE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_expandable_item_view, parent, false);
            return new ExpandableFilterItemViewHolder(view);
        } else if (viewType == RecyclerItemType.HIDDEN_ITEM) {
            // A plain, empty View holds the place of a row that is not displayed.
            View invisibleView = new View(parent.getContext());
            return new HiddenItemViewHolder(invisibleView);
        } else if (viewType == RecyclerItemType.EMPTY_LIST) {
            return new EmptyItemViewHolder(parent);
        }
        // Any view type without a case above fails immediately, with the offending type in the
        // message.
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }

    /**
     * Holds the single text view of a legend row for the binder to fill.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.lobby_legend_dialog_item);
        }
    }
}
