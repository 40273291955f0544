/*
 * Gives each tournament row a view type based on its status. Rows whose status equals
 * TourneyStatus.HIDDEN get the hidden item type, and every other tournament gets the normal item
 * type.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.tournament.TournamentUIData;

public class TournamentFragmentAdapter extends RecyclerAdapter<TournamentUIData> {

    public TournamentFragmentAdapter(ItemHolderFactory factory, IRecyclerViewBinder<TournamentUIData> binder) {
        super(factory, binder);
    }

    @Override
    public int getItemViewType(int position) {
        TournamentUIData data = getPrimaryItem(position);
        // No primary item at this position, for example the empty-list row, so the base adapter
        // chooses the type.
        if (data == null) {
            return super.getItemViewType(position);
        }
        // A hidden row still takes a position in the list but is built from an empty layout by
        // TourneyItemHolderFactory.
        if (data.getStatus2() == TourneyStatus.HIDDEN.getValue()) {
            return RecyclerItemType.HIDDEN_ITEM;
        } else {
            return RecyclerItemType.ITEM;
        }
    }
}
