/*
 * Builds the BUY_CURRENCY_PACKAGE message; the private constructor leaves create as the only way
 * in, which fixes the request type.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Buys one currency package, whose id goes out as Value.
 */
public class BuyCurrencyPackageRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int packageId;

    private BuyCurrencyPackageRequest(int requestType, int packageId) {
        super(requestType);
        this.packageId = packageId;
    }

    /**
     * The package id is sent as given, with no range check here.
     */
    public static MessageRequest create(int packageId) {
        return new BuyCurrencyPackageRequest(RequestType.BUY_CURRENCY_PACKAGE.getValue(), packageId);
    }
}
