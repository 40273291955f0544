/*
 * Creates view holders for a ticket list: ticket rows from ticket_row_layout, headers from
 * ticket_header_layout, or the empty-list placeholder. Any other view type throws. ItemViewHolder
 * caches the name, value, count and expiry views for the bind code. HeaderViewHolder binds
 * nothing, and BonustemHolderFactory reuses it for its own headers.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.ExpirationView;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class TicketItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // view types: 1 = item, 2 = header, 3 = empty
        switch (viewType) {
            case RecyclerItemType.ITEM:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ticket_row_layout, parent, false);
                return new ItemViewHolder(itemView);
            case RecyclerItemType.HEADER:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ticket_header_layout, parent, false);
                return new HeaderViewHolder(headerView);
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // The adapter may report only the three handled types; anything else crashes here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Public, so binding code outside this package can read the cached views; each one is looked
     * up once and is null if the layout lacks its id.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView ticketName;
        public final PokerTextView ticketValue;
        public final PokerTextView numOfTickets;
        public final ExpirationView expirationDate;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ticketName = itemView.findViewById(R.id.ticket_name);
            ticketValue = itemView.findViewById(R.id.ticket_value);
            numOfTickets = itemView.findViewById(R.id.num_of_tickets);
            expirationDate = itemView.findViewById(R.id.expiration_ticket_date);
        }
    }

    /**
     * Has no fields because the header layout is static; it is shared with the bonus list's
     * header.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

    }
}
