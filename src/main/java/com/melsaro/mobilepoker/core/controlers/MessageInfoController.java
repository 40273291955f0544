/*
 * Forwards broadcast messages, server questions and government ID requests to the registered
 * callbacks. Only the question path touches shared state: it consumes the stored question in
 * PokerData once a callback accepts it.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class MessageInfoController extends DefaultController<MessageInfoCallback> {

    private final PokerData pokerData;

    public MessageInfoController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMessageInfoResponse(MessageInfoData data) {
        dispatchData(callback -> callback.onBroadcastMessage(data));
    }

    @Override
    protected void handleAskQuestion(AskQuestionData data) {
        dispatchData(callback -> {
            // consumeAskQuestion runs once for each callback invocation that returns true. A
            // question that no callback accepts stays in PokerData.
            if (callback.onServerAskQuestion(data)) {
                pokerData.consumeAskQuestion();
            }
        });
    }

    @Override
    protected void handleSubmitGovId(GovIdData data) {
        dispatchData(callback -> callback.onSubmitGovId(data));
    }

}
