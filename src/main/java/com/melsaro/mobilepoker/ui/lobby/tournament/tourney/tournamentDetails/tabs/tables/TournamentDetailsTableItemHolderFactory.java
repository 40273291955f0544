/*
 * Builds view holders for the tournament tables list, choosing a layout by item type: the shared
 * empty-list holder, a table row holder, or a holder over an empty layout for hidden items. One
 * table row holder type serves both table summary rows and the player rows shown under an expanded
 * table, and the fragment's binder switches which of its views are visible. Each row holder keeps
 * its own expanded flag and swaps the arrow icon to match it.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class TournamentDetailsTableItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull final ViewGroup parent, final int type) {
        // Any type other than these three throws IllegalArgumentException, so the adapter must
        // report only these types.
        switch (type) {
            // empty data
            case RecyclerItemType.EMPTY_LIST: {
                return new EmptyItemViewHolder(parent);
            }
            // regular item
            case RecyclerItemType.ITEM: {
                // The row is inflated without attaching it to the parent, because RecyclerView
                // adds the row itself.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tournament_details_table_item_layout, parent, false);
                return new ItemViewHolder(view);
            }
            // hidden item
            case RecyclerItemType.HIDDEN_ITEM: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_layout, parent, false);
                return new HiddenItemViewHolder(view);
            }
            default: {
                throw new IllegalArgumentException("View type is not supported, type:" + type);
            }
        }
    }

    /**
     * Row holder whose views cover both row kinds; table views and player views sit in the same
     * layout and are shown or hidden by the binder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        final PokerTextView listNum;
        final View container;
        final PokerTextView low, high;
        final PokerTextView expandedViewPlayerName;
        final PokerTextView expandedViewPlayerChips;
        final PokerTextView numOfPlayers;
        final ImageView expandIcon;
        final View expandIconContainer;
        /**
         * Both arrow drawables are loaded once per holder with no theme and then swapped in place
         * on every change instead of being reloaded.
         */
        private final Drawable expandedIcon;
        private final Drawable collapsedIcon;
        /**
         * The flag belongs to the holder, not the data, so on a recycled holder it can still hold
         * the previous row's state until updateExpandIcon resets it.
         */
        private boolean isExpanded = false;

        ItemViewHolder(View itemView) {
            super(itemView);
            expandedViewPlayerName = itemView.findViewById(R.id.tournament_tables_player_name);
            expandedViewPlayerChips = itemView.findViewById(R.id.tournament_tables_player_chips);
            listNum = itemView.findViewById(R.id.list_num);
            numOfPlayers = itemView.findViewById(R.id.tournament_tables_player_number);
            container = itemView.findViewById(R.id.tournament_tables_container);
            low = itemView.findViewById(R.id.tournament_tables_low);
            high = itemView.findViewById(R.id.tournament_tables_high);
            expandIcon = itemView.findViewById(R.id.tournament_tables_expand_table_item);
            expandIconContainer = itemView.findViewById(R.id.tournament_tables_expand_table_item_container);
            expandedIcon = ResourcesCompat.getDrawable(itemView.getContext().getResources(), R.drawable.navigation_side_menu_collapse_arrow, null);
            collapsedIcon = ResourcesCompat.getDrawable(itemView.getContext().getResources(), R.drawable.navigation_side_menu_expand_arrow, null);
            expandIcon.setImageDrawable(isExpanded ? expandedIcon : collapsedIcon);
        }

        /**
         * Flips the flag and the icon together and returns the new state, so the click handler
         * knows whether to insert or remove player rows.
         */
        boolean toggle() {
            isExpanded = !isExpanded;
            expandIcon.setImageDrawable(isExpanded ? expandedIcon : collapsedIcon);
            return isExpanded;
        }

        /**
         * Sets the flag and icon from the bound data's state rather than flipping them, which is
         * what a rebind needs.
         */
        void updateExpandIcon(boolean isExpanded) {
            this.isExpanded = isExpanded;
            expandIcon.setImageDrawable(this.isExpanded ? expandedIcon : collapsedIcon);
        }
    }
}
