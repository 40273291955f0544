package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Turns the straddle on (1) or off (0) at one table. Unlike the other requests, the key is the
 * lowercase "value".
 */
public class SetStraddleRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("value")
    private final int straddle;

    private SetStraddleRequest(int requestType, int tableId, boolean isOn) {
        super(requestType);
        this.tableId = tableId;
        this.straddle = isOn ? 1 : 0;
    }

    public static MessageRequest create(int tableId, boolean isOn) {
        return new SetStraddleRequest(RequestType.SET_STRADDLE.getValue(), tableId, isOn);
    }
}
