package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the variant rotation of a mixed table. The table id goes out as Value.
 */
public class MixTableDetailsRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int tableId;

    private MixTableDetailsRequest(int requestType, int tableId) {
        super(requestType);
        this.tableId = tableId;
    }

    public static MessageRequest create(int tableId) {
        return new MixTableDetailsRequest(RequestType.REQUEST_MIX_TABLE_DETAILS.getValue(), tableId);
    }
}
