/*
 * Builds the dealer-change tip message for one table. Create fixes the request type to
 * TIP_REPLACE, and Jackson writes the table id under IdTable and the amount under Value.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Tips the dealer to change; the amount goes out as Value.
 */
public class TipReplaceRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * A long, so large amounts fit. Nothing here rejects a zero or negative amount.
     */
    @JsonProperty("Value")
    private final long amount;

    private TipReplaceRequest(int requestType, int tableId, long amount) {
        super(requestType);
        this.tableId = tableId;
        this.amount = amount;
    }

    public static MessageRequest create(int tableId, long amount) {
        return new TipReplaceRequest(RequestType.TIP_REPLACE.getValue(), tableId, amount);
    }
}
