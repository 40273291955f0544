/*
 * Builds the message that takes a given seat at one table. Create fixes the request type, and
 * Jackson writes the table id under IdTable and the seat position under Value2.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Takes the seat at the given position; the position goes out as Value2.
 */
public class TakeSeatRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value2")
    private final int position;

    private TakeSeatRequest(int requestType, int tableId, int position) {
        super(requestType);
        this.tableId = tableId;
        // Sent as given; nothing here checks that the position is a valid seat at that table. Both
        // arguments are ints, so swapping them compiles.
        this.position = position;
    }

    public static MessageRequest create(int tableId, int position) {
        return new TakeSeatRequest(RequestType.TAKE_SEAT.getValue(), tableId, position);
    }
}
