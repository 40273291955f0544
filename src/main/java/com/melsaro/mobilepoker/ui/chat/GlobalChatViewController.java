/*
 * Runs the full lobby chat screen: a scrolling list of messages with avatar, sender and time, and
 * an input field for sending a ChatRequest through uiMessageSender. init must follow initView. It
 * stores the server address used to load avatars and enables or disables typing depending on the
 * admin-only flag. Each updateData rebuilds the whole list from the server messages. The
 * scroll-to-bottom button also records whether the user is reading older messages: new data
 * scrolls the list to the end only while that button is gone.
 */
package com.melsaro.mobilepoker.ui.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.DateUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GlobalChatViewController extends StockViewController<List<ChatData>> {
    /**
     * The button appears once the last visible row is more than this many rows short of the end.
     * With 20 items the limit is 15, so a last visible position of 14 shows it and 15 hides it.
     */
    private static final int SCROLL_TO_BOTTOM_THRESHOLD = 5;

    private RecyclerView messagesRecyclerView;
    private PokerEditText messageEditText;
    private ImageView scrollToBottomImageView;

    /**
     * Set by init and used in onBind to resolve avatar images; it stays null until init runs.
     */
    private String serverUrl;

    private final RecyclerAdapter<ChatUIData> chatAdapter = new RecyclerAdapter<>(
            new GlobalChatItemFactory(), new RecyclerViewBinder<ChatUIData>(
            (viewHolder, data, position) -> onBind((GlobalChatItemFactory.GlobalChatItemViewHolder) viewHolder, data)));

    @Override
    protected void initView() {
        messagesRecyclerView = rootView.findViewById(R.id.messagesRecyclerView);
        messageEditText = rootView.findViewById(R.id.messageEditText);
        scrollToBottomImageView = rootView.findViewById(R.id.scrollToBottomImageView);

        // The keyboard's send action triggers a send the same way as tapping the drawable.
        messageEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                return true;
            }
            return false;
        });

        // A tap on the right compound drawable acts as the send button
        messageEditText.setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables() is the right-hand drawable, so the field must have
            // one set in its layout.
            int width = messageEditText.getCompoundDrawables()[2].getBounds().width();

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone is twice the drawable width, measured back from the field's right
                // edge. With a width of 48 and a field width of 1000, taps at x of 904 or more
                // send.
                if (event.getX() >= (messageEditText.getWidth() - (width * 2))) {
                    sendMessage();
                    v.performClick();
                    return true;
                }
            }

            // Returning false lets the EditText handle the touch normally, such as placing the
            // cursor. performClick is still called so accessibility click handling runs.
            v.performClick();
            return false;
        });

        messagesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The button's visibility is recomputed on every scroll event.
                displayScrollButton(recyclerView);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        messagesRecyclerView.setLayoutManager(layoutManager);

        // After each list change, the button is hidden if the adapter reports the previous list as
        // empty. Then, if the button is gone, meaning the user was at or near the bottom, the list
        // scrolls to the new last message.
        chatAdapter.setOnStateChangedListener((previousItems, newItems) -> {
            if (chatAdapter.wasEmpty(previousItems, newItems)) {
                AndroidUtil.hideView(scrollToBottomImageView);
            }

            if (scrollToBottomImageView.getVisibility() == View.GONE) {
                smoothScrollToTheEnd();
            }
        });

        messagesRecyclerView.setAdapter(chatAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                context, layoutManager.getOrientation());
        messagesRecyclerView.addItemDecoration(itemDecoration);

        // The button jumps to the newest message; the scroll listener then hides it once the end
        // is in view.
        scrollToBottomImageView.setOnClickListener(view -> smoothScrollToTheEnd());
    }


    private void smoothScrollToTheEnd() {
        // Targets the last adapter position, which is the newest message since lists are shown in
        // server order.
        messagesRecyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
    }

    public void init(boolean adminOnly, String serverUrl) {
        this.serverUrl = serverUrl;
        // Must run after initView, because enableCommands touches messageEditText.
        enableCommands(adminOnly);
    }

    private void enableCommands(boolean adminOnly) {
        messageEditText.setEnabled(!adminOnly);
        // In admin-only mode any half-typed text is cleared and the hint says only admins can
        // post.
        if (adminOnly) {
            messageEditText.setText("");
            messageEditText.setHint(R.string.admin_only);
        } else {
            messageEditText.setHint(R.string.type_here);
        }
    }

    private void onBind(GlobalChatItemFactory.GlobalChatItemViewHolder holder, ChatUIData chatData) {
        Context context = holder.messageTextView.getContext();

        String senderName;
        int senderColor;
        int messageColor;

        // Admin messages get clickable links through LinkMovementMethod, while other messages do
        // not get that movement method set here.
        holder.messageTextView.setText(chatData.getMessageText());

        Drawable defaultAvatar = ResourcesCompat.getDrawable(context.getResources(), R.drawable.avatar_default, context.getTheme());

        if (chatData.getSenderData() == null) {
            senderName = context.getString(R.string.administrator);
            senderColor = context.getResources().getColor(R.color.green_accent_color);
            messageColor = context.getResources().getColor(R.color.green_accent_color);

            // A null avatar is passed for administrators, so the default avatar drawable is used.
            ImageUtil.setAvatarImage(null, serverUrl, holder.userAvatarImageView, defaultAvatar, false);

            holder.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.messageTextView.setLinksClickable(true);
        } else {
            senderName = chatData.getSenderData().getName();
            messageColor = context.getResources().getColor(R.color.activeText);
            senderColor = context.getResources().getColor(R.color.message_sender_color);
            ImageUtil.setAvatarImage(chatData.getSenderData().getAvatar(), serverUrl,
                    holder.userAvatarImageView, defaultAvatar, false);
        }

        holder.senderNameTextView.setText(senderName);
        holder.senderNameTextView.setTextColor(senderColor);
        holder.messageTextView.setTextColor(messageColor);

        // Only hours and minutes are shown, in 24-hour form; a message sent at 2:05 PM reads
        // "14:05".
        Date date = DateUtil.parseDate(chatData.getDate());
        holder.messageTimeTextView.setText(formatTimeAndDate(date));
    }

    private String formatTimeAndDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(date);
    }

    private void sendMessage() {
        // The emptiness check and the text being sent both use the trimmed text.
        if (TextUtils.isEmpty(messageEditText.getText().toString().trim())) {
            Context context = messageEditText.getContext();
            messageEditText.setError(context.getString(R.string.empty_message));
            messageEditText.requestFocus();
        } else {
            // After a send, the keyboard is hidden, focus is dropped and the field is emptied;
            // nothing is added locally, since the message appears when the server pushes the
            // updated list.
            uiMessageSender.sendMessage(ChatRequest.create(
                    messageEditText.getText().toString().trim()));

            hideSoftKeyboard();
            messageEditText.clearFocus();
            messageEditText.setText("");
        }
    }

    @Override
    public void updateData(List<ChatData> messages) {
        // Keys are renumbered from 1 on every update, and a null list passes null to the adapter.
        chatAdapter.updateList(() -> ChatUIData.create(messages));
    }

    private void displayScrollButton(@NonNull RecyclerView recyclerView) {
        // The checks guard the cast below; without an adapter or a LinearLayoutManager, the button
        // is left as it is.
        if (recyclerView.getAdapter() != null
                && recyclerView.getLayoutManager() != null
                && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastVisibleItemPosition();

            int deltaPosition = recyclerView.getAdapter().getItemCount() - SCROLL_TO_BOTTOM_THRESHOLD;

            if (lastItemPosition < deltaPosition) {
                AndroidUtil.showView(scrollToBottomImageView);
            } else {
                AndroidUtil.hideView(scrollToBottomImageView);
            }
        }
    }
}
