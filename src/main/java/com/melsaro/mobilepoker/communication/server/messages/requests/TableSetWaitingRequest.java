/*
 * Builds the message that joins or leaves one table's wait list. Create takes the flag before the
 * table id, and the constructor turns the flag into 1 or 0 under Value2.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins (Value2 1) or leaves (Value2 0) the wait list of one table.
 */
public class TableSetWaitingRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value2")
    private final int join;

    /**
     * The parameters come as join then tableId, the reverse of the field order. Swapping them
     * would not compile, since the types differ.
     */
    private TableSetWaitingRequest(int requestType, boolean join, int tableId) {
        super(requestType);
        this.tableId = tableId;
        // For example, create(false, 12) sends IdTable 12 and Value2 0.
        this.join = join ? 1 : 0;
    }

    public static MessageRequest create(boolean join, int tableId) {
        return new TableSetWaitingRequest(RequestType.TABLE_SET_WAITING.getValue(), join, tableId);
    }
}
