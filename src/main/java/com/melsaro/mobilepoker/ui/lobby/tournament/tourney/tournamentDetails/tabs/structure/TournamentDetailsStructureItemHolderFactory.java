/*
 * Creates the view holders for the tournament structure list from the view type the adapter asks
 * for. Blind rows and secondary rows inflate their own layouts, while empty-list and hidden rows
 * use shared holders. ItemViewHolder and AddOnViewHolder look up their child views once, so the
 * fragment's binders can set text and colours directly. AddOnViewHolder serves every break and
 * marker row, not only add-on breaks.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class TournamentDetailsStructureItemHolderFactory implements ItemHolderFactory {

    /**
     * Layouts are inflated with attachToRoot false because the RecyclerView attaches the views
     * itself. Any view type without a case throws IllegalArgumentException, so a new adapter row
     * type needs a case here.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // View types: 1 blind level, 3 empty list, 4 break/secondary item, 5 hidden item
        switch (viewType) {
            case RecyclerItemType.ITEM:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.tournament_details_structure_item_layout,
                        parent, false);
                return new ItemViewHolder(itemView);
            case RecyclerItemType.SECONDARY_ITEM:
                View breakItemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.tournament_details_structure_secondary_item_layout,
                        parent, false);
                return new AddOnViewHolder(breakItemView);
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            case RecyclerItemType.HIDDEN_ITEM:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.empty_layout,
                        parent, false);
                return new HiddenItemViewHolder(emptyView);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * The casts assume the blind-row layout's ids refer to PokerTextView and ViewGroup; a
     * different widget type throws ClassCastException here.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final PokerTextView listNum;
        final PokerTextView blind;
        final PokerTextView ante;
        final PokerTextView blindDurationMinutes;
        final PokerTextView gameType;
        final ViewGroup itemContainer;

        public ItemViewHolder(View view) {
            super(view);
            itemContainer = (ViewGroup) view.findViewById(R.id.item_container);
            listNum = (PokerTextView) view.findViewById(R.id.list_num);
            blind = (PokerTextView) view.findViewById(R.id.tournament_structure_blind);
            ante = (PokerTextView) view.findViewById(R.id.tournament_structure_ante);
            blindDurationMinutes = (PokerTextView) view.findViewById(R.id.tournament_structure_blind_duration_minutes);
            gameType = (PokerTextView) view.findViewById(R.id.tournament_game_type);
        }
    }

    /**
     * The duration view's id is also used by the blind-row layout, but here it is looked up in the
     * secondary layout. The fragment shows it only for positive-duration breaks other than
     * synchronized ones.
     */
    public static class AddOnViewHolder extends RecyclerView.ViewHolder {

        final PokerTextView breakTextView;
        final PokerTextView durationTextView;
        final ViewGroup itemContainer;

        public AddOnViewHolder(View view) {
            super(view);
            itemContainer = (ViewGroup) view.findViewById(R.id.item_container);
            breakTextView = (PokerTextView) view.findViewById(R.id.tournament_structure_break_duration);
            durationTextView = (PokerTextView) view.findViewById(R.id.tournament_structure_blind_duration_minutes);
        }
    }
}
