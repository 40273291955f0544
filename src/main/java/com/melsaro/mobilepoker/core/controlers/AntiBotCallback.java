/*
 * Receiver of anti-bot questions, which AntiBotController passes through unchanged.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;

public interface AntiBotCallback extends Callback
{
	void displayAntiBotQuestion(AntiBotQuestionData antiBotQuestionData);
}
