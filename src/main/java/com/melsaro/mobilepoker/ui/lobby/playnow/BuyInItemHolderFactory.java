/*
 * Builds view holders for the play-now buy-in list. ITEM rows inflate the buy-in layout,
 * EMPTY_LIST rows use the shared empty holder, and every other type throws
 * IllegalArgumentException.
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

public class BuyInItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        if (viewType == RecyclerItemType.ITEM) {
            // The parent is passed so layout params can be resolved, with attachToRoot false so
            // the RecyclerView does the attaching.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_now_buy_in_item, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == RecyclerItemType.EMPTY_LIST) {
            return new EmptyItemViewHolder(parent);
        } else {
            throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Holds the buy-in row's container, buy-in, blinds and player-count views, looked up once so
     * binders can read the public fields. The constructor is private, so only the enclosing
     * factory creates these holders.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final View playerNumberContainer;
        public final PokerTextView buyIn;
        public final PokerTextView blinds;
        public final PokerTextView players;

        private ItemViewHolder(View itemView) {
            super(itemView);
            this.playerNumberContainer = itemView.findViewById(R.id.play_now_buy_in_container);
            this.buyIn = itemView.findViewById(R.id.play_now_buy_in);
            this.blinds = itemView.findViewById(R.id.play_now_blinds);
            this.players = itemView.findViewById(R.id.play_now_players);
        }
    }
}
