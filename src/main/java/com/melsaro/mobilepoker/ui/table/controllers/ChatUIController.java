/*
 * Runs the table chat panel: a list of messages that scrolls to the newest, and a text field for
 * sending. initView wires the list and adapter, and sends from either the keyboard's send action
 * or a tap on the field's right-hand icon. Incoming messages are kept only when they match the
 * table id set through setTableId. setChatEnabled changes the field's hint and whether it can be
 * edited.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.chat.ChatAdapter;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import java.util.ArrayList;

public class ChatUIController extends StockViewController<Void> {

    private PokerEditText writeMessage;

    /**
     * 0 means no table is set. sendMessage sends nothing then, and messageArrived accepts only
     * messages tagged with table 0.
     */
    private int tableId = 0;

    private ChatAdapter chatAdapter;
    private RecyclerView chatRecyclerView;

    @Override
    protected void initView() {
        chatRecyclerView = rootView.findViewById(R.id.chat_recycler_view);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        chatAdapter = new ChatAdapter();
        chatRecyclerView.setAdapter(chatAdapter);

        writeMessage = rootView.findViewById(R.id.write_message);
        writeMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();

                return true;
            }

            return false;
        });

        // a tap on the right compound drawable sends the message
        writeMessage.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right drawable. For example, a 600 px
                // field with a 48 px icon sends on a release at x of 552 or more.
                if (event.getX() >= (writeMessage.getWidth() - writeMessage.getCompoundDrawables()[2].getBounds().width())) {
                    sendMessage();

                    return true;
                }
            }

            return false;
        });

        // Scrolls to the last item right after setup. This needs the adapter and list set above.
        onOpenChat();
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * The keyboard is hidden and the field cleared even when no request is sent because the table
     * id is still 0.
     */
    private void sendMessage() {
        if (tableId != 0) {
            String message = writeMessage.getText().toString();
            ChatRequest chatRequest = ChatRequest.create(message, tableId);

            uiMessageSender.sendMessage(chatRequest);
        }

        hideSoftKeyboard();

        writeMessage.clearFocus();
        writeMessage.setText("");
    }

    public void messageArrived(ChatData chatData) {
        // The adapter null check drops messages that arrive before initView has created it.
        if (chatData.getTableId() == tableId && chatAdapter != null) {
            chatAdapter.updateData(chatData);

            chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    public void restoreMessages(ArrayList<ChatData> chatData) {
        chatAdapter.updateData(chatData);

        chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    private void enableChat(int hintStringResId, boolean enableWriteMessageField) {
        writeMessage.setHint(hintStringResId);
        writeMessage.setEnabled(enableWriteMessageField);
    }

    public void onOpenChat() {
        chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Checks run in order and the first match wins: a chat ban, then no social access, then an
     * all-in table. Only when none of these apply is the field enabled with the normal hint.
     */
    public void setChatEnabled(@Nullable final TableData tableData,  @Nullable final MemberProfileMessageData memberProfileMessageData, boolean hasSocialAccess) {
        if (memberProfileMessageData != null && memberProfileMessageData.isChatBan()) {
            enableChat(R.string.banned_from_chat, false);
        } else if (!hasSocialAccess) {
            enableChat(R.string.chat_disabled, false);
        } else if (tableData != null && tableData.isAllIn()) {
            enableChat(R.string.chat_disabled_while_all_in, false);
        } else {
            enableChat(R.string.type_here, true);
        }
    }
}
