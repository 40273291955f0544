/*
 * Builds the INITIATE_EXTERNAL_ALIGNMENT message, which has no payload beyond its request type;
 * the private constructor leaves create as the sole entry point.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Starts the external account alignment; carries only the request type.
 */
public class InitiateExternalAlignmentRequest extends MessageRequest {

    private InitiateExternalAlignmentRequest(int requestType) {
        super(requestType);
    }

    /**
     * Returns a new instance on each call.
     */
    public static MessageRequest create() {
        return new InitiateExternalAlignmentRequest(RequestType.INITIATE_EXTERNAL_ALIGNMENT.getValue());
    }
}
