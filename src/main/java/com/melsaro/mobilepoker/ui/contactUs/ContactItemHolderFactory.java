/*
 * Creates the view holders for the contact-us list when its adapter asks for a view type. A
 * contact row is inflated from contact_list_item, and ItemViewHolder looks up its container, text
 * and image once, so binding code can set a contact's label, icon and click handler on held
 * references. An empty list gets the shared placeholder holder.
 */
package com.melsaro.mobilepoker.ui.contactUs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Contact-us rows: view type 1 is a contact, 3 the empty placeholder; any other type throws.
 */
public class ContactItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // With attachToRoot false, inflate returns the row itself and keeps the parent's
                // layout params; RecyclerView adds it.
                return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.contact_list_item, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // A type outside 1 and 3, such as banner type 4, fails here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final PokerTextView contactText;
        public final ImageView contactImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // A lookup gives null when the layout lacks that id, and the field stays null.
            container = itemView.findViewById(R.id.contact_item_container);
            contactText = itemView.findViewById(R.id.contact_text);
            contactImage = itemView.findViewById(R.id.contact_image);
        }
    }
}
