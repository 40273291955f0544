/*
 * Creates the view holders for the lobby statistics list, choosing a layout by the view type the
 * adapter reports for each row. Plain rows and the expandable header get inflated layouts whose
 * child views are looked up once in their holder constructors, so binding code reads fields
 * instead of searching the view tree. Empty-list and hidden rows use shared holder classes.
 */
package com.melsaro.mobilepoker.ui.lobby.navigationstats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class NavigationStatsHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only four types are supported; any other value, such as a type given to an item without
        // a case here, throws IllegalArgumentException when the holder is created.
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // attachToRoot is false because the RecyclerView attaches the row itself; the
                // parent is still passed so layout params are resolved against it.
                return new ItemViewHolder(inflater.inflate(R.layout.navigation_side_menu_stats_item_view, parent, false));

            case RecyclerItemType.EXPANDABLE_ITEM:
                return new ExpandableNavigationItemViewHolder(inflater.inflate(R.layout.navigation_lobby_stats_expandable_item_view, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);

            case RecyclerItemType.HIDDEN_ITEM:
                // A hidden row is a bare View with no layout, so it shows no content.
                return new HiddenItemViewHolder(new View(parent.getContext()));

            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    static class ExpandableNavigationItemViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView name;
        public final PokerTextView number;
        public final View itemContainer;
        public final ImageView expandIcon;

        public ExpandableNavigationItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.navigation_lobby_stats_name);
            number = itemView.findViewById(R.id.navigation_lobby_stats_number);
            itemContainer = itemView.findViewById(R.id.item_container);
            expandIcon = itemView.findViewById(R.id.expand_icon);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView name;
        public final PokerTextView number;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.navigation_lobby_stats_name);
            number = itemView.findViewById(R.id.navigation_lobby_stats_number);
        }
    }

}
