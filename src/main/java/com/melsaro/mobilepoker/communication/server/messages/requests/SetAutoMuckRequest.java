/*
 * Builds the message that switches auto-muck on or off. Create takes a boolean, and the
 * constructor turns it into the int the Value key carries.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Mucks losing hands automatically. Value 1 turns the setting on, 0 off.
 */
public class SetAutoMuckRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int enabled;

    private SetAutoMuckRequest(int requestType, boolean enabled) {
        super(requestType);
        // Maps true to 1 and false to 0. For example, create(true) sends Value 1.
        this.enabled = enabled ? 1 : 0;
    }

    public static MessageRequest create(boolean enabled) {
        return new SetAutoMuckRequest(RequestType.SET_AUTO_MUCK.getValue(), enabled);
    }
}
