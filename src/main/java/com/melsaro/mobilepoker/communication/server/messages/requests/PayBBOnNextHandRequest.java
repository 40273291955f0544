/*
 * Builds the message that posts the big blind on the next hand at one table. Callers go through
 * create, which fixes the request type, and Jackson writes the table id under IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Posts the big blind on the next hand instead of waiting for it.
 */
public class PayBBOnNextHandRequest extends MessageRequest {

    /**
     * Jackson serialises this private final field directly through its annotation, so it needs no
     * getter.
     */
    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * Private, so create is the only way in and the request type is always PAY_BB_ON_NEXT_HAND.
     */
    private PayBBOnNextHandRequest(int requestType, int tableId) {
        super(requestType);
        this.tableId = tableId;
    }

    public static PayBBOnNextHandRequest create(int tableId) {
        return new PayBBOnNextHandRequest(RequestType.PAY_BB_ON_NEXT_HAND.getValue(), tableId);
    }
}
