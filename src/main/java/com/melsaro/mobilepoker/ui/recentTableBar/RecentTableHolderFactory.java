/*
 * Creates view holders for the recent table bar. It builds table items for ITEM_VIEW_TYPE, a
 * header for RecyclerItemType.HEADER, and a placeholder for RecyclerItemType.EMPTY_LIST. Any other
 * type throws IllegalArgumentException. ItemViewHolder looks up its child views once and sets
 * fixed backgrounds for the turn badge and the fold overlay. All per-table state, including
 * visibilities, text and the active background, is applied later in
 * RecentBarViewController.onBind. The header layout can be replaced by overriding
 * getRecentBarHeaderLayout.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class RecentTableHolderFactory implements ItemHolderFactory {
    /**
     * RecentBarViewController uses this type to set the pool size for table items to zero.
     */
    public static final int ITEM_VIEW_TYPE = 1;
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recent_table_item, parent, false);

            return new ItemViewHolder(itemView);
        } else if (viewType == RecyclerItemType.HEADER) {
            // The layout comes from the overridable hook, so a subclass can change the header
            // without reimplementing creation.
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(getRecentBarHeaderLayout(), parent, false);

            return new HeaderViewHolder(headerView);
        } else if (viewType == RecyclerItemType.EMPTY_LIST) {
            return new EmptyItemViewHolder(parent);
        } else {
            throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * A subclass hook. This default returns the standard recent bar header layout.
     */
    protected int getRecentBarHeaderLayout() {
        return R.layout.recent_bar_header;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View clickView;
        public final ImageView backgroundImage;
        public final ImageView myTurnNotification;
        public final PokerTextView addOnNotification;
        /**
         * onBind wraps this RecyclerView in an AutoScrollRecyclerView to show the table's cards.
         */
        public final RecyclerView cardContainer;
        public final PokerTextView tableName;
        public final ImageView foldOverlay;

        public ItemViewHolder(View itemView) {
            super(itemView);
            clickView = itemView.findViewById(R.id.recent_table_click_view);
            backgroundImage = itemView.findViewById(R.id.recent_table_background);
            myTurnNotification = itemView.findViewById(R.id.recent_table_my_turn_notification);
            addOnNotification = itemView.findViewById(R.id.recent_table_add_on_notification);
            cardContainer = itemView.findViewById(R.id.recent_table_card_container);
            tableName = itemView.findViewById(R.id.recent_table_name);
            foldOverlay = itemView.findViewById(R.id.recent_table_fold);

            // These drawables are resolved with the item context's theme, whereas onBind loads the
            // active or inactive background with a null theme.
            Resources resources = itemView.getContext().getResources();
            Resources.Theme theme = itemView.getContext().getTheme();
            // Set once when the holder is created. Bind only toggles the visibility of these
            // views, so the backgrounds persist across binds.
            myTurnNotification.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.top_bar_table_notification, theme));
            foldOverlay.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.top_bar_item_overlay, theme));
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.headerIcon);
            // The header icon gets its background once here, using the item context's theme.
            icon.setBackground(ResourcesCompat.getDrawable(itemView.getContext().getResources(), R.drawable.top_bar_add, itemView.getContext().getTheme()));
        }
    }
}
