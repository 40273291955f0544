/*
 * Builds the SUBSCRIBE_LIVE_LOBBY message used both to subscribe and to unsubscribe; the two
 * factories differ only in the flag they pass.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Turns the live lobby updates on (Value 1) or off (Value 0).
 */
public class LiveLobbyRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int subscribe;

    private LiveLobbyRequest(int requestType, boolean subscribe) {
        super(requestType);
        // Stored as an int so that Jackson writes a number rather than a JSON boolean: 1 for
        // subscribe() and 0 for unsubscribe().
        this.subscribe = subscribe ? 1 : 0;
    }

    public static MessageRequest subscribe() {
        return new LiveLobbyRequest(RequestType.SUBSCRIBE_LIVE_LOBBY.getValue(), true);
    }

    public static MessageRequest unsubscribe() {
        return new LiveLobbyRequest(RequestType.SUBSCRIBE_LIVE_LOBBY.getValue(), false);
    }
}
