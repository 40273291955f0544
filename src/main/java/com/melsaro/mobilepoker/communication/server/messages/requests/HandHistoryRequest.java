package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the player's recent hands; carries only the request type.
 */
public class HandHistoryRequest extends MessageRequest {

    private HandHistoryRequest(int requestType) {
        super(requestType);
    }

    public static MessageRequest create() {
        return new HandHistoryRequest(RequestType.HAND_HISTORY.getValue());
    }
}
