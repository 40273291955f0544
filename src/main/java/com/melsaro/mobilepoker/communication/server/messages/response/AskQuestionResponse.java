package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;

/**
 * Payload of the "AskQuestion" message, read from the key of that name. Null when the key is absent.
 */
public class AskQuestionResponse extends MessageResponse {

    @JsonProperty("AskQuestion")
    private AskQuestionData data;

    public AskQuestionData getData() {
        return data;
    }
}
