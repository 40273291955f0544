/*
 * Creates the view holders for the jackpot winners list. A winner row is inflated from
 * jackpot_winner_layout, and WinnerViewHolder keeps the player name and prize views, so binding
 * sets two texts per winner. An empty list gets the shared placeholder holder.
 */
package com.melsaro.mobilepoker.ui.jackpot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Jackpot winner rows: view type 1 is a winner, 3 the empty placeholder; any other type throws.
 */
public class JackpotWinnerViewHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // With attachToRoot false, inflate returns the row itself, and RecyclerView
                // attaches it.
                return new WinnerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.jackpot_winner_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // A type outside 1 and 3, such as banner type 4, throws.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class WinnerViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView playerNameTextView;
        public final PokerTextView prizeWonTextView;

        public WinnerViewHolder(View itemView) {
            super(itemView);
            // The layout ids are generic: the name is R.id.username and the prize is
            // R.id.amountTextView.
            playerNameTextView = itemView.findViewById(R.id.username);
            prizeWonTextView = itemView.findViewById(R.id.amountTextView);
        }
    }
}
