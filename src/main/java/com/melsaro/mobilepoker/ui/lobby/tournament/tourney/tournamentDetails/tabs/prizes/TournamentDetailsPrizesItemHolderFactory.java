/*
 * Creates the view holders for the prize list from the item type the adapter asks for. Header and
 * prize rows inflate their own layouts, empty and hidden types use shared holder classes, and any
 * other type throws. The two nested holders look up their text views once when they are built, and
 * the fragment in the same package reads those package-private fields when it binds rows.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.prizes;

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

public class TournamentDetailsPrizesItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case RecyclerItemType.HEADER: { // header
                // Inflating against the parent with attachToRoot false gives the right layout
                // params and leaves the RecyclerView to attach the view itself.
                final View headerLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_details_prize_header_layout, parent, false);
                return new HeaderViewHolder(headerLayout);
            }
            case RecyclerItemType.ITEM: { // item
                final View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_details_prize_item_layout, parent, false);
                return new ItemViewHolder(itemLayout);
            }
            case RecyclerItemType.EMPTY_LIST: { // empty
                // The empty holder receives the parent directly and builds its own view.
                return new EmptyItemViewHolder(parent);
            }
            case RecyclerItemType.HIDDEN_ITEM: { // hidden
                // Hidden rows get the shared empty layout.
                final View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);
                return new HiddenItemViewHolder(emptyView);
            }
            default:
                // An unknown type fails at once, with the type in the message, instead of giving
                // the adapter no holder.
                throw new IllegalArgumentException("View type is not supported, type:" + type);
        }
    }

    /**
     * Holds one prize row's views. Each id must exist in the item layout; otherwise findViewById
     * leaves the field null and binding fails.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final View cardView;
        final PokerTextView rank;
        final PokerTextView percent;
        final PokerTextView amount;
        final PokerTextView tickets;
        final PokerTextView points;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            // cardView stays a plain View because binding only changes its background color.
            cardView = itemView.findViewById(R.id.prize_cardView);
            rank = (PokerTextView) itemView.findViewById(R.id.prize_rank);
            percent = (PokerTextView) itemView.findViewById(R.id.prize_percent);
            amount = (PokerTextView) itemView.findViewById(R.id.prize_amount);
            tickets = (PokerTextView) itemView.findViewById(R.id.prize_tickets);
            points = (PokerTextView) itemView.findViewById(R.id.prize_points);

        }
    }

    /**
     * The header's columns mirror a row's percent, amount, tickets and points cells, so the
     * fragment can hide matching columns together.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final PokerTextView percentage;
        final PokerTextView amount;
        final PokerTextView points;
        final PokerTextView tickets;

        public HeaderViewHolder(final View itemView) {
            super(itemView);
            percentage = (PokerTextView) itemView.findViewById(R.id.prize_title_percentage);
            amount = (PokerTextView) itemView.findViewById(R.id.prize_title_amount);
            points = (PokerTextView) itemView.findViewById(R.id.prize_title_points);
            tickets = (PokerTextView) itemView.findViewById(R.id.prize_title_tickets);
        }
    }

}
