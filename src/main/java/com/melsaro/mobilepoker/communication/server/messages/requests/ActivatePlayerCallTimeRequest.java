/*
 * Builds the ACTIVATE_PLAYER_CALL_TIME message for one table; the table id is its only payload and
 * goes out under IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Starts the call-time clock at one table.
 */
public class ActivatePlayerCallTimeRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    private ActivatePlayerCallTimeRequest(int requestType, int tableId) {
        super(requestType);
        this.tableId = tableId;
    }

    /**
     * This is the sole factory, since the constructor is private; it fixes the request type, so
     * callers supply only the table id.
     */
    public static MessageRequest create(int tableId) {
        return new ActivatePlayerCallTimeRequest(RequestType.ACTIVATE_PLAYER_CALL_TIME.getValue(), tableId);
    }
}
