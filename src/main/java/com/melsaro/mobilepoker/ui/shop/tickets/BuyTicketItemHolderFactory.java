/*
 * Creates the RecyclerView holders for the shop's ticket list. Depending on the view type from the
 * adapter, it inflates a ticket row and caches its name, expiry date, quantity and buy button
 * views, or returns the shared empty-list holder.
 */
package com.melsaro.mobilepoker.ui.shop.tickets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Shop ticket rows: view type 1 is a ticket, 3 the empty placeholder; any other type throws.
 */
public class BuyTicketItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // The row is inflated against parent without attaching it, so it takes the
                // parent's layout params and the RecyclerView attaches it itself.
                return new BuyTicketViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.buy_ticket_item_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // The message includes the unsupported type, which shows which adapter value has
                // no case here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * The adapter fills the name, expiry and quantity texts and hooks up buyButton through these
     * public fields; each view is looked up once when the holder is made.
     */
    public static class BuyTicketViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView ticketNameTextView;
        public final PokerTextView ticketExpDateTextView;
        public final PokerTextView ticketQuantityTextView;
        public final PokerButton buyButton;

        public BuyTicketViewHolder(View itemView) {
            super(itemView);
            ticketNameTextView = itemView.findViewById(R.id.ticketNameTextView);
            ticketExpDateTextView = itemView.findViewById(R.id.ticketExpDateTextView);
            ticketQuantityTextView = itemView.findViewById(R.id.ticketQuantityTextView);
            buyButton = itemView.findViewById(R.id.buyButton);
        }
    }
}
