/*
 * Shows table chat by delegating to a ChatUIController and relaying chat events from the game data
 * to it. The controller starts as a NullChatUIController and is replaced by a real one in
 * createControllersView, so any calls made before that go to the placeholder. initControllers sets
 * the active table id, restores that table's history when a table exists, and applies the
 * chat-enabled state. A table change resets the id, enabled state and history from the new table.
 * Emoticon picks are sent to the server as ChatRequest messages.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatError;
import com.melsaro.mobilepoker.core.controlers.ChatMessageCallback;
import com.melsaro.mobilepoker.core.controlers.EnableChatCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.controllers.ChatUIController;
import com.melsaro.mobilepoker.ui.table.controllers.NullChatUIController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class ChatFragment extends StockFragment
        implements EnableChatCallback, ChatMessageCallback {
    /**
     * A placeholder, so calls made before createControllersView have a target instead of null.
     */
    private ChatUIController chatUIController = new NullChatUIController();

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.fragment_chat;
    }


    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(orientation, pokerData, pokerConnection);
        chatUIController.setTableId(pokerData.getActiveTableId());
        // History is restored only when an active table exists.
        if (pokerData.getActiveTable() != null) {
            chatUIController.restoreMessages(pokerData.getActiveTable().getChatHistory());
        }
        // The possibly null active table is passed straight through, and the server-side enabled
        // flag is read from the chat config in settings.
        chatUIController.setChatEnabled(pokerData.getActiveTable(), pokerData.getMemberProfile(), pokerData.getSettings().getChatConfig().isChatEnabled());
    }

    @Override
    public void createControllersView(ScreenOrientation orientation, View rootView) {
        super.createControllersView(orientation, rootView);
        chatUIController = StockViewController.Factory.create(new ChatUIController(), getStockActivity(), this, rootView);
    }


    @Override
    public void enableChat(TableData table, MemberProfileMessageData memberProfile, boolean isChatEnabledByServer) {
        chatUIController.setChatEnabled(table, memberProfile, isChatEnabledByServer);
    }

    @Override
    public void onTableChanged(TableData table, MemberProfileMessageData memberProfile, boolean isChatEnabledByServer) {
        // The table id is read from the new table's information, so later messages are tied to it.
        chatUIController.setTableId(table.getTableInformation().getId());
        chatUIController.setChatEnabled(table, memberProfile, isChatEnabledByServer);
        chatUIController.restoreMessages(table.getChatHistory());
    }

    @Override
    public void chatMessage(ChatData chatData) {
        // Each arriving message is handed to the controller one at a time.
        chatUIController.messageArrived(chatData);
    }

    @Override
    public void cannotSendMessage(int tableId, ChatError error, int secondsBetweenMessages) {

    }

    @Override
    public void sendChatMessage(int tableId, int emoticonId) {
        // Builds a request from the table id and emoticon id and hands it to the base class's
        // sendMessage.
        sendMessage(ChatRequest.create(tableId, emoticonId));
    }
}
