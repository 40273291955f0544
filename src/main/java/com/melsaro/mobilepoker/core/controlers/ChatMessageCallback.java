package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatError;

/**
 * Send outcomes name the table, so listeners can tell which table a result belongs to, together
 * with the emoticon to send or, when sending must wait, the seconds required between messages.
 */
public interface ChatMessageCallback extends Callback
{
	void chatMessage(ChatData chatData);
	void sendChatMessage(int idTable, int emoticonId);
	void cannotSendMessage(int idTable, ChatError chatError, int secondsBetweenMessages);
}
