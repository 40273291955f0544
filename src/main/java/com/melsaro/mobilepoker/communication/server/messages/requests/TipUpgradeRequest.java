/*
 * Builds the dealer-strip tip for one table. It carries the same keys and types as the
 * dealer-change tip and differs only in the request type create fixes, TIP_UPGRADE.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Tips the dealer to strip; the amount goes out as Value.
 */
public class TipUpgradeRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * The amount goes out as a long, unchanged, with no check for zero or negative values.
     */
    @JsonProperty("Value")
    private final long amount;

    private TipUpgradeRequest(int requestType, int tableId, long amount) {
        super(requestType);
        this.tableId = tableId;
        this.amount = amount;
    }

    public static MessageRequest create(int tableId, long amount) {
        return new TipUpgradeRequest(RequestType.TIP_UPGRADE.getValue(), tableId, amount);
    }
}
