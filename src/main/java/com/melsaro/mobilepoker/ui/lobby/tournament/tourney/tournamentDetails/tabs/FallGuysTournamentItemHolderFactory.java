/*
 * Creates RecyclerView view holders by view type. Ordinary rows inflate a row layout and cache its
 * four text views in ItemViewHolder, while the empty-list type gets an EmptyItemViewHolder.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class FallGuysTournamentItemHolderFactory implements ItemHolderFactory {
    @Nullable
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM: // row item
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView adds the row view itself. The parent
                // is still passed so the layout params from the XML apply.
                return new ItemViewHolder(inflater.inflate(R.layout.fall_guys_list_item, parent, false));
            case RecyclerItemType.EMPTY_LIST: // empty item
                return new EmptyItemViewHolder(parent);
        }
        // Any view type other than the two handled ones yields null, as the Nullable annotation
        // allows.
        return null;
    }

    /**
     * Looks up the row's four text views once, when the holder is created, so binding code can set
     * them directly on each reuse without repeated findViewById calls.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView players;
        public final PokerTextView level;
        public final PokerTextView gameType;
        public final PokerTextView limitType;

        public ItemViewHolder(View layout) {
            super(layout);
            level = layout.findViewById(R.id.fall_guys_level);
            players = layout.findViewById(R.id.fall_guys_players);
            gameType = layout.findViewById(R.id.fall_guys_game_type);
            limitType = layout.findViewById(R.id.fall_guys_limit_type);
        }
    }
}
