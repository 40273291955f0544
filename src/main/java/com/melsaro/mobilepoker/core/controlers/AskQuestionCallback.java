/*
 * Receiver for questions the server asks, passed through without change.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;

public interface AskQuestionCallback extends Callback
{
	void onServerAskQuestion(final AskQuestionData askQuestionData);
}
