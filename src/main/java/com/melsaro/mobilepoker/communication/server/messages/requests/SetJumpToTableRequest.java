package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Jumps to the table where it is the player's turn. Value 1 turns the setting on, 0 off.
 */
public class SetJumpToTableRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int enabled;

    private SetJumpToTableRequest(int requestType, boolean enabled) {
        super(requestType);
        this.enabled = enabled ? 1 : 0;
    }

    public static MessageRequest create(boolean enabled) {
        return new SetJumpToTableRequest(RequestType.SET_JUMP_TO_TABLE.getValue(), enabled);
    }
}
