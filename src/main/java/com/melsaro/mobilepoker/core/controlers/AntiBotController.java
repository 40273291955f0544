/*
 * Passes each anti-bot question from the server, unchanged and without checks, to the registered
 * listeners through dispatchData.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;

public class AntiBotController extends DefaultController<AntiBotCallback>
{
	@Override
	protected void handleAntiBotQuestion(AntiBotQuestionData antiBotQuestionData)
	{
		dispatchData(callback -> callback.displayAntiBotQuestion(antiBotQuestionData));
	}
}
