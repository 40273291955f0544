package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

/**
 * Payload of the "SitNGoSummaries" message, read from the key of that name. Null when the key is absent.
 */
public class SitNGoSummariesResponse extends MessageResponse {

    @JsonProperty("SitNGoSummaries")
    private List<TournamentSummaries> data;

    public List<TournamentSummaries> getData() {
        return data;
    }
}
