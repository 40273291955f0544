/*
 * Creates the RecyclerView view holders for a bonus list. The adapter passes a view type and gets
 * back one of three holders: a bonus row inflated from rake_back_bonus_item, a header row, or an
 * empty-list placeholder. Bonus rows look up their child views once in BonusViewHolder. Header
 * rows reuse the holder and layout from TicketItemHolderFactory. Any other view type throws.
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
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class BonustemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // view types: 1 = item, 2 = header, 3 = empty
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // Passing the parent with attachToRoot false gives the row the parent's layout
                // params but leaves attaching it to RecyclerView, which fails if the view is
                // already attached.
                View bonusView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rake_back_bonus_item, parent, false);
                return new BonusViewHolder(bonusView);
            case RecyclerItemType.HEADER:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ticket_header_layout, parent, false);
                // Shares the ticket header holder, which binds no children, so a change to
                // ticket_header_layout shows up in both bonus and ticket lists.
                return new TicketItemHolderFactory.HeaderViewHolder(headerView);
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // The adapter must report only ITEM, HEADER or EMPTY_LIST for this factory, or
                // creating a holder crashes with this exception.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Caches the four child views so binding code reads fields instead of calling findViewById on
     * every bind; a field is null if the layout lacks its id.
     */
    static class BonusViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView typeTextView;
        public final PokerTextView valueTextView;
        public final ExpirationView expirationDateTextView;
        public final PokerButton unlockButton;

        public BonusViewHolder(View itemView) {
            super(itemView);
            typeTextView = itemView.findViewById(R.id.typeTextView);
            valueTextView = itemView.findViewById(R.id.valueTextView);
            expirationDateTextView = itemView.findViewById(R.id.expiration_bonus_date);
            unlockButton = itemView.findViewById(R.id.unlockButton);
        }
    }

}
