/*
 * Builds the LOGOUT message, which has no payload beyond its request type; create is the only
 * entry point since the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Logs the player out; carries only the request type.
 */
public class LogoutRequest extends MessageRequest {

    private LogoutRequest(int requestType) {
        super(requestType);
    }

    public static MessageRequest create() {
        return new LogoutRequest(RequestType.LOGOUT.getValue());
    }
}
