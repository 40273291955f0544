/*
 * Turns a recycler view type into a view holder for the side navigation menu. Each navigation type
 * inflates its own navigation_side_menu layout, and its holder looks up the child views once, in
 * the constructor. Binding code then reads those views through public final fields. The empty-list
 * and hidden types reuse the shared holders from the recycler package. The hidden holder is backed
 * by a bare View with no layout.
 */
package com.melsaro.mobilepoker.ui.common.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerSwitch;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class NavigationHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Taking the inflater from the parent's context makes inflated rows use the list's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // view type ids: 1 regular, 3 placeholder, 5 hidden, 6-10 navigation specific items
        switch (viewType) {
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            case RecyclerItemType.HIDDEN_ITEM:
                // A plain View with no content, so a hidden item occupies a position without
                // showing any menu row.
                return new HiddenItemViewHolder(new View(parent.getContext()));
            case RecyclerItemType.ITEM:
                // Passing parent with attachToRoot false lets the layout get the parent's layout
                // params, while RecyclerView attaches the view itself. Attaching here would add it
                // to the parent a second time.
                return new ItemViewHolder(inflater.inflate(R.layout.navigation_side_menu_item_view, parent, false));
            case RecyclerItemType.ITEM_WITH_TOGGLE:
                return new ToggleItemViewHolder(inflater.inflate(R.layout.navigation_side_menu_item_with_toggle_view, parent, false));
            case RecyclerItemType.SELECTABLE_ITEM:
                return new SelectableItemViewHolder(inflater.inflate(R.layout.navigation_side_menu_selectable_item_view, parent, false));
            case RecyclerItemType.NON_EXPANDABLE_ITEM:
                return new NonExpandableNavigationItemViewHolder(inflater.inflate(R.layout.navigation_side_menu_non_expandable_item_view, parent, false));
            case RecyclerItemType.EXPANDABLE_ITEM:
                return new ExpandableNavigationItemViewHolder(inflater.inflate(R.layout.navigation_side_menu_expandable_item_view, parent, false));
            case RecyclerItemType.ITEM_WITH_HEADER:
                return new ItemWithHeaderViewHolder(inflater.inflate(R.layout.navigation_side_menu_item_header_view, parent, false));
            // Every view type without a case lands here, so a new type used by navigation data
            // needs its own branch above.
            default:
                throw new IllegalArgumentException("View type is not supported, type:" +
                        ""+ viewType);
        }
    }

    /**
     * Row holder for a menu entry that has children. Besides the name and icon, it keeps
     * expandIcon and the whole itemContainer for binding code.
     */
    static class ExpandableNavigationItemViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView name;
        public final AppCompatImageView icon;
        public final View itemContainer;
        public final ImageView expandIcon;

        /**
         * findViewById returns null when the inflated layout lacks an id, so these ids and the
         * expandable layout must stay in step.
         */
        public ExpandableNavigationItemViewHolder(View root) {
            super(root);
            this.name = root.findViewById(R.id.navigation_side_menu_expandable_name);
            this.icon = root.findViewById(R.id.navigation_side_menu_expandable_icon);
            this.itemContainer = root.findViewById(R.id.navigation_side_menu_expandable_item_container);
            this.expandIcon = root.findViewById(R.id.navigation_side_menu_expandable_expand_icon);
        }
    }

    /**
     * Row holder for an entry without children. It carries an extra indicator image next to the
     * icon.
     */
    static class NonExpandableNavigationItemViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView name;
        public final AppCompatImageView icon;
        public final ImageView indicator;
        public final View itemContainer;

        public NonExpandableNavigationItemViewHolder(View root) {
            super(root);
            this.name = root.findViewById(R.id.navigation_side_menu_non_expandable_name);
            this.icon = root.findViewById(R.id.navigation_side_menu_non_expandable_icon);
            this.indicator = root.findViewById(R.id.navigation_side_menu_non_expandable_indicator);
            this.itemContainer = root.findViewById(R.id.navigation_side_menu_non_expandable_item_container);
        }
    }

    /**
     * Simplest row: only a name view from navigation_side_menu_item_view.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView name;

        public ItemViewHolder(View root) {
            super(root);
            this.name = root.findViewById(R.id.navigation_side_menu_item_name);
        }
    }

    static class ItemWithHeaderViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView name;

        public ItemWithHeaderViewHolder(View root) {
            super(root);
            this.name = root.findViewById(R.id.navigation_side_menu_header_item_name);
        }
    }

    /**
     * Holds the PokerSwitch so binding code can set and read the toggle state for its row.
     */
    static class ToggleItemViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView name;
        public final PokerSwitch check;

        public ToggleItemViewHolder(View root) {
            super(root);
            this.name = root.findViewById(R.id.navigation_side_menu_toggle_item_name);
            this.check = root.findViewById(R.id.navigation_side_menu_toggle_item_check);
        }
    }

    /**
     * Also exposes the divider view inflated with the selectable row.
     */
    static class SelectableItemViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView name;
        public final View divider;

        public SelectableItemViewHolder(View root) {
            super(root);
            this.name = root.findViewById(R.id.navigation_side_menu_selectable_item_name);
            this.divider = root.findViewById(R.id.navigation_side_menu_selectable_item_divider);
        }
    }
}
