/*
 * Receives the complete stored list of lobby chat messages, not a single new one.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

import java.util.List;

public interface GlobalChatCallback extends Callback {
    void onChatMessage(List<ChatData> chatDataList);
}
