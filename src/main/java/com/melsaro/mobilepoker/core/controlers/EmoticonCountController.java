/*
 * Reports the emoticon count for the active table, taken either from a dedicated count message or
 * from the count carried by a chat message.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonCountData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class EmoticonCountController extends DefaultController<EmoticonCountCallback> {

    private final PokerData pokerData;

    public EmoticonCountController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleEmoticonCountData(EmoticonCountData message) {
        // Counts for any other table are ignored.
        if (message.getTableId() == pokerData.getActiveTableId())
            dispatchData(callback -> callback.onEmoticonCount(message.getCount()));
    }

    @Override
    protected void handleChat(ChatData message) {
        // Every chat message for the active table dispatches its count, whether or not it holds an
        // emoticon.
        if (message.getTableId() == pokerData.getActiveTableId())
            dispatchData(callback -> callback.onEmoticonCount(message.getEmoticonCount()));
    }

}
