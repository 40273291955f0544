/*
 * Builds the EMOTIKENS_BUY_PACKAGE message; the private constructor makes create the only entry
 * point, so the request type cannot vary.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Buys one emotiken package, whose id goes out as Value.
 */
public class BuyEmotikenPackageRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int emotikenPackageId;

    private BuyEmotikenPackageRequest(int requestType, int emotikenPackageId) {
        super(requestType);
        this.emotikenPackageId = emotikenPackageId;
    }

    /**
     * The package id goes out as given. It uses the same Value key as the other buy requests, so
     * only the request type tells them apart.
     */
    public static MessageRequest create(int emotikenPackageId) {
        return new BuyEmotikenPackageRequest(RequestType.EMOTIKENS_BUY_PACKAGE.getValue(), emotikenPackageId);
    }
}
