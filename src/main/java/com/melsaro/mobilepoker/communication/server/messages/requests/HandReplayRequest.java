/*
 * Builds the HAND_REPLAY message for one hand id; create is the sole entry point since the
 * constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the replay of one hand, whose id goes out as Value.
 */
public class HandReplayRequest extends MessageRequest {

    /**
     * Held as a long, unlike the int table and tournament ids elsewhere, so large hand ids pass
     * through without narrowing.
     */
    @JsonProperty("Value")
    private final long handId;

    private HandReplayRequest(int requestType, long handId) {
        super(requestType);
        this.handId = handId;
    }

    public static MessageRequest create(long handId) {
        return new HandReplayRequest(RequestType.HAND_REPLAY.getValue(), handId);
    }
}
