/*
 * Builds the CASINO_GET_AUTH_TOKEN message naming one product; create is the only entry point and
 * fixes the request type.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for a casino token for one product. The key is the lowercase "str1".
 */
public class CasinoAuthTokenRequest extends MessageRequest {

    /**
     * Jackson writes this key verbatim, so this message carries str1 while the other requests
     * carry Str1; JSON keys are case-sensitive.
     */
    @JsonProperty("str1")
    private final String product;

    private CasinoAuthTokenRequest(int requestType, String product) {
        super(requestType);
        this.product = product;
    }

    public static MessageRequest create(String product) {
        return new CasinoAuthTokenRequest(RequestType.CASINO_GET_AUTH_TOKEN.getValue(), product);
    }
}
