/*
 * Builds the JOIN_TABLE message with the table id under IdTable; create is the only entry point
 * because the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins a table as a viewer.
 */
public class JoinTableRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    private JoinTableRequest(int requestType, int tableId) {
        super(requestType);
        this.tableId = tableId;
    }

    /**
     * No seat or buy-in travels with it; the message holds only the table id.
     */
    public static MessageRequest create(int tableId) {
        return new JoinTableRequest(RequestType.JOIN_TABLE.getValue(), tableId);
    }
}
