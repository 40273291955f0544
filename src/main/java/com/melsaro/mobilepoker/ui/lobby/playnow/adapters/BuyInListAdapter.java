/*
 * Recycler adapter for buy-in options that remembers one selected BuyIn. setData stores the
 * preselected item before refreshing the list. Binding highlights the row equal to it, and tapping
 * a row replaces it and then calls the base class's onClick, after which getSelectedItem returns
 * the new choice.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.adapters;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.playnow.BuyInItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;

import java.util.List;

public final class BuyInListAdapter extends RecyclerAdapter<BuyIn> {
    /**
     * Null until setData runs. onBindBuyInItem calls equals on it, so setData must supply a
     * non-null value before any row binds.
     */
    private BuyIn value = null;

    public BuyInListAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<BuyIn> viewBinder) {
        super(itemHolderFactory, viewBinder);
    }

    public void setData(List<BuyIn> items, BuyIn defaultBuyIn) {
        value = defaultBuyIn;
        super.updateList(items);
    }

    public BuyIn getSelectedItem() {
        return value;
    }

    public void onBindBuyInItem(BuyInItemHolderFactory.ItemViewHolder holder, BuyIn item, int position) {
        holder.playerNumberContainer.setSelected(value.equals(item));
        final Context context = holder.itemView.getContext();
        // Both blinds are formatted in the item's own currency and passed as one format-argument
        // array.
        Object[] blinds = {
                item.getCurrencyData().getUserFriendlyValue(item.getBlindLow()),
                item.getCurrencyData().getUserFriendlyValue(item.getBlindHigh())
        };
        holder.buyIn.setText(item.getCurrencyData().getUserFriendlyValue(item.getBuyIn()));
        holder.blinds.setText(context.getString(R.string.buy_in_value_play_now, blinds));
        holder.players.setText(context.getString(R.string.play_now_players, item.getPlayers()));


        holder.playerNumberContainer.setOnClickListener(view -> {
            // The position is captured at bind time, and the item at that position is read back
            // from the adapter when the row is tapped.
            value = getPrimaryItem(position);
            super.onClick();
        });
    }
}
