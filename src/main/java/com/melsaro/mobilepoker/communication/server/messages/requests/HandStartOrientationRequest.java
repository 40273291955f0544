/*
 * Builds the HAND_START_ORIENTATION message, which reports the screen orientation for one table at
 * the start of a hand.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Reports the screen orientation at hand start: Value 3 for portrait, 2 for landscape.
 */
public class HandStartOrientationRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int orientation;

    @JsonProperty("IdTable")
    private final int tableId;

    private HandStartOrientationRequest(int requestType, int orientation, int tableId) {
        super(requestType);
        this.orientation = orientation;
        this.tableId = tableId;
    }

    /**
     * The orientation is a raw int, passed first, with the table id second. Both are ints, so a
     * call with them swapped compiles and sends each value under the other's key.
     */
    public static MessageRequest create(int orientation, int tableId) {
        return new HandStartOrientationRequest(RequestType.HAND_START_ORIENTATION.getValue(), orientation, tableId);
    }
}
