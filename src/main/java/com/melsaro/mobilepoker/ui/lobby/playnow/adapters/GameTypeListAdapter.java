/*
 * Recycler adapter for game-type options. It holds the selected GameType, highlights the row equal
 * to it, and on a row tap stores the tapped item and then calls the base class's onClick.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.adapters;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.lobby.playnow.GameTypeItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;

import java.util.List;

public final class GameTypeListAdapter extends RecyclerAdapter<GameType> {

    private GameType value = null;

    public GameTypeListAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<GameType> viewBinder) {
        super(itemHolderFactory, viewBinder);
    }

    public void setData(List<GameType> data, GameType defaultGameType) {
        value = defaultGameType;
        updateList(data);
    }

    public GameType getSelectedItem() {
        return value;
    }

    public void onBindGameTypeItem(GameTypeItemHolderFactory.ItemViewHolder holder, GameType item, int position) {
        // Calling equals on the item tolerates a null selection, which leaves every row
        // unhighlighted.
        holder.gameTypeTextView.setSelected(item.equals(value));
        // The label comes only from the Variant resource, so two types that differ only in hi/lo
        // show the same text.
        int valueRes = Variant.getByValue(item.getVariant()).getResId();
        holder.gameTypeTextView.setText(holder.gameTypeTextView.getContext().getString(valueRes));

        holder.gameTypeTextView.setOnClickListener(view -> {
            // The selection changes before the base click handler runs, so anything reacting to
            // the click sees the new getSelectedItem.
            value = getPrimaryItem(position);
            super.onClick();
        });
    }
}
