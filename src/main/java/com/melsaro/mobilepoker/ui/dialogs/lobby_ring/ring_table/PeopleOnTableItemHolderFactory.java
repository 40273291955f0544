/*
 * Creates the row holders for the player list in PeopleOnTableFragment, choosing by the view type
 * the recycler asks for: a player row inflated from people_on_table_item, or a placeholder for an
 * empty list.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_ring.ring_table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Recycler factory used for PeopleOnTabelFragment
 */
public class PeopleOnTableItemHolderFactory implements ItemHolderFactory
{
    /**
     * ViewHolder container class which is used in people_on_table_item.xml
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Looked up once in the constructor, so binding a recycled row does not search the view
         * tree again; PeopleOnTableFragment.onBind writes the number, name and chips into them.
         */
        public final PokerTextView personNumber;
        public final PokerTextView personName;
        public final PokerTextView personCashOnTable;

        public ItemViewHolder(View view)
        {
            super(view);

            this.personNumber = view.findViewById(R.id.person_number);
            this.personName = view.findViewById(R.id.person_name);
            this.personCashOnTable = view.findViewById(R.id.person_cash_on_table);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            // item view
            case RecyclerItemType.ITEM:

                // attachToRoot is false because the RecyclerView adds the row itself; the parent
                // is still passed so that the row's layout params are resolved against it.
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.people_on_table_item, parent, false);

                return new ItemViewHolder(itemView);

            // empty view
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // Any type other than ITEM or EMPTY_LIST fails at once, with the type in the
                // message.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }
}
