package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

/**
 * Payload of the "SpinNGoSummaries" message, read from the key of that name. Null when the key is absent.
 */
public class SpinNGoSummariesResponse extends MessageResponse {

    @JsonProperty("SpinNGoSummaries")
    private List<TournamentSummaries> data;

    public List<TournamentSummaries> getData() {
        return data;
    }
}
