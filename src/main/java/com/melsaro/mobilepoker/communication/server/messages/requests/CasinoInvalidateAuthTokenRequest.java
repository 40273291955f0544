/*
 * Builds the CASINO_INVALIDATE_AUTH_TOKEN message, which has no fields of its own; the private
 * constructor makes create the only way to get one.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Drops the casino token; carries only the request type.
 */
public class CasinoInvalidateAuthTokenRequest extends MessageRequest {

    private CasinoInvalidateAuthTokenRequest(int requestType) {
        super(requestType);
    }

    /**
     * Returns a new instance on each call.
     */
    public static MessageRequest create() {
        return new CasinoInvalidateAuthTokenRequest(RequestType.CASINO_INVALIDATE_AUTH_TOKEN.getValue());
    }
}
