/*
 * Builds the GET_CHAT_LOBBY_HISTORY message; create always asks for NUM_OF_MESSAGES, so callers
 * cannot choose the count.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the last lobby chat messages; Value2 is how many.
 */
public class GetLobbyChatHistoryRequest extends MessageRequest {

    /**
     * Fixed history size sent as Value2. Changing it changes every lobby history request, since
     * create offers no other count.
     */
    private static final int NUM_OF_MESSAGES = 50;

    @JsonProperty("Value2")
    private final int numOfMessages;

    private GetLobbyChatHistoryRequest(int requestType, int numOfMessages) {
        super(requestType);
        this.numOfMessages = numOfMessages;
    }

    public static MessageRequest create() {
        return new GetLobbyChatHistoryRequest(RequestType.GET_CHAT_LOBBY_HISTORY.getValue(), NUM_OF_MESSAGES);
    }
}
