package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;

/**
 * Answers a question the server asked. The question's answer id is sent as the request type
 * itself. Value2 carries a yes/no answer, Str1 a text answer, and IdTable the table or
 * tournament the question is about (0 for none).
 */
public class RespondServerQuestionRequest extends MessageRequest {

    public enum YesNoResponse {
        NO(0),
        YES(1);

        private final int value;

        YesNoResponse(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @JsonProperty("IdTable")
    private final int gameId;

    @JsonProperty("Value2")
    private final int response;

    @JsonProperty("Str1")
    private final String textResponse;

    private RespondServerQuestionRequest(int answerId, int gameId, int response, String textResponse) {
        super(answerId);
        this.gameId = gameId;
        this.response = response;
        this.textResponse = textResponse;
    }

    public static MessageRequest create(int answerId, YesNoResponse response) {
        return new RespondServerQuestionRequest(answerId, 0, response.getValue(), null);
    }

    public static MessageRequest create(int answerId, YesNoResponse response, int gameId) {
        return new RespondServerQuestionRequest(answerId, gameId, response.getValue(), null);
    }

    public static MessageRequest create(int answerId, String textResponse) {
        return new RespondServerQuestionRequest(answerId, 0, 0, textResponse);
    }

    public static MessageRequest create(int answerId, String textResponse, int gameId) {
        return new RespondServerQuestionRequest(answerId, gameId, 0, textResponse);
    }
}
