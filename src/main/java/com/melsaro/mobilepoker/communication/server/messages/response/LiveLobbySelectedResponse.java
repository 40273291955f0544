package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;

/**
 * Payload of the "LiveLobbyRingSelected" message, read from the key of that name. Null when the key is absent.
 */
public class LiveLobbySelectedResponse extends MessageResponse {

    @JsonProperty("LiveLobbyRingSelected")
    private LiveLobbySelectedData data;

    public LiveLobbySelectedData getData() {
        return data;
    }
}
