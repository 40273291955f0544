/*
 * Builds the request for one table's full state. Create fixes the request type to
 * GET_TABLE_DETAILS, and Jackson writes the only field, the table id, under IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the full state of one table.
 */
public class TableDetailsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * Private, so create is the single entry point.
     */
    private TableDetailsRequest(int requestType, int tableId) {
        super(requestType);
        this.tableId = tableId;
    }

    public static MessageRequest create(int tableId) {
        return new TableDetailsRequest(RequestType.GET_TABLE_DETAILS.getValue(), tableId);
    }
}
