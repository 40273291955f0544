/*
 * Builds the EMOTIKENS_GET_PACKAGES query, which carries nothing beyond its request type; create
 * is the only entry point since the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the emotiken packages; carries only the request type.
 */
public class GetEmotikenPackagesRequest extends MessageRequest {

    private GetEmotikenPackagesRequest(int requestType) {
        super(requestType);
    }

    /**
     * Returns a fresh instance on every call.
     */
    public static MessageRequest create() {
        return new GetEmotikenPackagesRequest(RequestType.EMOTIKENS_GET_PACKAGES.getValue());
    }
}
