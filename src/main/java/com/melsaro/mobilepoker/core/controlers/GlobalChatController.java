/*
 * Sends the stored lobby chat list to callbacks when a chat message arrives.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class GlobalChatController extends DefaultController<GlobalChatCallback> {
    private final PokerData pokerData;

    public GlobalChatController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleChat(ChatData chatData) {
        // Only messages with table id 0 trigger a refresh; a message for a table such as 5 is
        // ignored.
        if (chatData.getTableId() == 0) {
            dispatchData(callback ->
                    callback.onChatMessage(pokerData.getLobbyChatMessages()));
        }
    }
}
