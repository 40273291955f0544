package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;

/**
 * Payload of the "LiveLobbyTournament" message, read from the key of that name. Null when the key is absent.
 */
public class LiveLobbyTournamentResponse extends MessageResponse {

    @JsonProperty("LiveLobbyTournament")
    private LiveLobbyTournamentData data;

    public LiveLobbyTournamentData getData() {
        return data;
    }
}
