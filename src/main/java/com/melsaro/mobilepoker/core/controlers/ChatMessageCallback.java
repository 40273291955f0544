package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatError;

/**
 * Send outcomes name the table and author, so listeners can tell which table a result belongs to.
 */
public interface ChatMessageCallback extends Callback
{
	void chatMessage(ChatData chatData);
	void sendChatMessage(int idTable, int authorId);
	void cannotSendMessage(int idTable, ChatError chatError, int authorId);
}
