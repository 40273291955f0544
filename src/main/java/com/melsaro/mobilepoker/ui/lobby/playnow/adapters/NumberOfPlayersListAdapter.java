/*
 * Recycler adapter for table-size options, using the same selected-value pattern as the other Play
 * Now adapters. setData sets the preselection, binding highlights the equal row, and a tap stores
 * the tapped item and calls the base onClick.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.adapters;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.playnow.NumberOfPlayersItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.util.List;

public final class NumberOfPlayersListAdapter extends RecyclerAdapter<NumberOfPlayer> {
    private NumberOfPlayer value = null;

    public NumberOfPlayersListAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<NumberOfPlayer> viewBinder) {
        super(itemHolderFactory, viewBinder);
    }

    public void setData(List<NumberOfPlayer> data, NumberOfPlayer defaultNumberOfPlayer) {
        value = defaultNumberOfPlayer;
        updateList(data);
    }

    public NumberOfPlayer getSelectedItem() {
        return value;
    }

    public void onBindNumberOfPlayersItem(NumberOfPlayersItemHolderFactory.ItemViewHolder holder, NumberOfPlayer item, int position) {
        final Context context = holder.itemView.getContext();
        // Calling equals on the item means a null selection highlights nothing.
        holder.playerNumberTextView.setSelected(item.equals(value));
        // The seat count is filled into the play_now_player_number format string, for example 6
        // for a six-seat table.
        holder.playerNumberTextView.setText(context.getString(R.string.play_now_player_number, item.getNumberOfPlayer()));

        holder.playerNumberTextView.setOnClickListener(view -> {
            // Reads the item back by the bound position, so the stored selection is whatever the
            // adapter holds at that index when the row is tapped.
            value = getPrimaryItem(position);
            super.onClick();
        });
    }
}
