package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

/**
 * Payload of the "TournamentSummary" message, read from the key of that name. Null when the key is absent.
 */
public class TournamentOpenResponse extends MessageResponse {

    @JsonProperty("TournamentSummary")
    private TournamentSummaries data;

    public TournamentSummaries getData() {
        return data;
    }
}
