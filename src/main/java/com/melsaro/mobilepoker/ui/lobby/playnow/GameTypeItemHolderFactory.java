/*
 * Builds view holders for the play-now game-type list: ITEM rows inflate the game-type layout,
 * EMPTY_LIST rows get the shared empty holder, and any other type throws IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class GameTypeItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        if (viewType == RecyclerItemType.ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_now_game_type_item, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == RecyclerItemType.EMPTY_LIST) {
            return new EmptyItemViewHolder(parent);
        } else {
            // The message carries the rejected type value, which points to the adapter that
            // reported it.
            throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Keeps the single game-type text view found at creation; the private constructor limits
     * creation to the enclosing factory.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView gameTypeTextView;

        private ItemViewHolder(View itemView) {
            super(itemView);
            this.gameTypeTextView = itemView.findViewById(R.id.play_now_game_type);
        }
    }
}
