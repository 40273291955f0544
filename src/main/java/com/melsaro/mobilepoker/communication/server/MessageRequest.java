package com.melsaro.mobilepoker.communication.server;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;

/**
 * Base of every WebSocket request. The request id goes out under "type", beside the subclass's
 * own keys, and toJson comes from BaseObject.
 */
public class MessageRequest extends BaseObject {

    @JsonProperty("type")
    private final int messageType;

    public MessageRequest(int messageType) {
        this.messageType = messageType;
    }

    @JsonIgnore
    public int getMessageType() {
        return messageType;
    }
}
