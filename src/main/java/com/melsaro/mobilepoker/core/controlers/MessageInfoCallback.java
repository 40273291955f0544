/*
 * Receives broadcast messages, questions from the server and requests for a government ID.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;

public interface MessageInfoCallback extends Callback {

    void onBroadcastMessage(MessageInfoData data);

    /**
     * Returning true tells the controller the question was handled, and the stored question is
     * then consumed.
     */
    boolean onServerAskQuestion(AskQuestionData data);

    void onSubmitGovId(GovIdData data);


}
