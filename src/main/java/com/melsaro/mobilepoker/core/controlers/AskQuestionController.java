/*
 * Forwards each question from the server to the registered listeners through dispatchData, with no
 * checks or changes.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;

public class AskQuestionController extends DefaultController<AskQuestionCallback>
{
	@Override
	protected void handleAskQuestion(AskQuestionData askQuestionData)
	{
		dispatchData(callback -> callback.onServerAskQuestion(askQuestionData));
	}
}
