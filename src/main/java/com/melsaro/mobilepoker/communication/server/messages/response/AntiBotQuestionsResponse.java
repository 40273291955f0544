package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;

/**
 * Payload of the "AntiBotQuestion" message, read from the key of that name. Null when the key is absent.
 */
public class AntiBotQuestionsResponse extends MessageResponse {

    @JsonProperty("AntiBotQuestion")
    private AntiBotQuestionData data;

    public AntiBotQuestionData getData() {
        return data;
    }
}
