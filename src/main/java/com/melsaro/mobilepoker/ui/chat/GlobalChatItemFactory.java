/*
 * Creates the view holders for the lobby chat message list when the adapter's onCreateViewHolder
 * asks for a view type. A message row is inflated from global_chat_item_layout, and
 * GlobalChatItemViewHolder keeps references to its avatar, sender name, text and time views, so
 * the adapter binds each message without repeating view lookups. An empty list gets the shared
 * placeholder holder.
 */
package com.melsaro.mobilepoker.ui.chat;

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
 * Lobby chat messages: view type 1 is a message, 3 the empty placeholder; any other type throws.
 */
public class GlobalChatItemFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // With attachToRoot false, inflate returns the row itself rather than the parent,
                // and RecyclerView adds it to the list.
                return new GlobalChatItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.global_chat_item_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // A type outside 1 and 3, such as banner type 4, stops here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class GlobalChatItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView userAvatarImageView;
        public final PokerTextView senderNameTextView;
        public final PokerTextView messageTextView;
        public final PokerTextView messageTimeTextView;

        public GlobalChatItemViewHolder(View itemView) {
            super(itemView);
            // The ids differ from the field names: the sender is R.id.username and the time is
            // R.id.date_text_view. Binding code should use these fields, which stay null if the
            // layout lacks an id.
            userAvatarImageView = itemView.findViewById(R.id.userAvatarImageView);
            senderNameTextView = itemView.findViewById(R.id.username);
            messageTextView = itemView.findViewById(R.id.messageTextView);
            messageTimeTextView = itemView.findViewById(R.id.date_text_view);
        }
    }
}
