/*
 * Builds the row view holders for the mystery bounty level list. The ITEM view type inflates a row
 * layout and wraps it in an ItemViewHolder, which looks up its three text views once. The
 * EMPTY_LIST type gets a placeholder holder.
 */
package com.melsaro.mobilepoker.ui.dialogs.mistery_bounty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class MisteryBountyLevelInfoItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // level info row
            case RecyclerItemType.ITEM:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because the RecyclerView attaches the row view itself once
                // the holder is returned.
                return new MisteryBountyLevelInfoItemHolderFactory.ItemViewHolder(inflater.inflate(R.layout.mistery_bount_level_info_list_item, parent, false));
            // empty row
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
        }
        // Any view type other than the two cases falls through to a null holder.
        return null;
    }


    /**
     * Holds the count, percent and prize text views, so binding a row sets text without searching
     * the view tree again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView numOfPlayers;
        public final PokerTextView bountyPercent;
        public final PokerTextView prize;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            numOfPlayers = itemView.findViewById(R.id.num_of_players);
            bountyPercent = itemView.findViewById(R.id.bounty_percent);
            prize = itemView.findViewById(R.id.prize);
        }

    }
}
