/*
 * Creates the view holders for the short chat preview in the lobby. A preview line is inflated
 * from global_chat_preview_item_layout and keeps only a sender name and a message view, with no
 * avatar or time. An empty list gets the shared placeholder holder.
 */
package com.melsaro.mobilepoker.ui.chat;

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
 * Lobby chat preview lines: view type 1 is a message, 3 the empty placeholder; any other type throws.
 */
public class GlobalChatPreviewItemFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // With attachToRoot false, inflate returns the line itself, and RecyclerView
                // attaches it.
                return new LobbyChatPreviewItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.global_chat_preview_item_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // A type outside 1 and 3, such as banner type 4, throws.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class LobbyChatPreviewItemViewHolder extends RecyclerView.ViewHolder {
        public final PokerTextView senderNameTextView;
        public final PokerTextView messageTextView;

        public LobbyChatPreviewItemViewHolder(View itemView) {
            super(itemView);
            // The same ids as in the full chat row, so both layouts must keep username and
            // messageTextView.
            senderNameTextView = itemView.findViewById(R.id.username);
            messageTextView = itemView.findViewById(R.id.messageTextView);
        }
    }
}
