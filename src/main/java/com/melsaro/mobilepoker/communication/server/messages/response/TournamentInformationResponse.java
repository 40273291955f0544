package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;

/**
 * Payload of the "TournamentInformation" message, read from the key of that name. Null when the key is absent.
 */
public class TournamentInformationResponse extends MessageResponse {

    @JsonProperty("TournamentInformation")
    private TournamentInformationData data;

    public TournamentInformationData getData() {
        return data;
    }
}
