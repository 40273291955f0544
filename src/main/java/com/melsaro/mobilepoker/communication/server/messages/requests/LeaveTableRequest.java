/*
 * Builds the LEAVE_TABLE message for one table id; the private constructor makes create the only
 * entry point and fixes the request type.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Leaves a table.
 */
public class LeaveTableRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    private LeaveTableRequest(int requestType, int tableId) {
        super(requestType);
        this.tableId = tableId;
    }

    /**
     * Each call returns a new message, with the table id written unchanged under IdTable.
     */
    public static MessageRequest create(int tableId) {
        return new LeaveTableRequest(RequestType.LEAVE_TABLE.getValue(), tableId);
    }
}
