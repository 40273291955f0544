package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;

/**
 * Payload of the "LiveLobbyRing" message, read from the key of that name. Null when the key is absent.
 */
public class LiveLobbyRingResponse extends MessageResponse {

    @JsonProperty("LiveLobbyRing")
    private LiveLobbyRingData data;

    public LiveLobbyRingData getData() {
        return data;
    }
}
