/*
 * Builds the WebSocket request for one tournament's blind structure. The request id goes out under
 * type, beside IdTournament.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the blind structure of one tournament.
 */
public class BlindInformationRequest extends MessageRequest {

    @JsonProperty("IdTournament")
    private final int tournamentId;

    /**
     * Private, so the request id can only be set by create, which always passes
     * GET_BLIND_INFORMATION.
     */
    private BlindInformationRequest(int requestType, int tournamentId) {
        super(requestType);
        this.tournamentId = tournamentId;
    }

    public static MessageRequest create(int tournamentId) {
        return new BlindInformationRequest(RequestType.GET_BLIND_INFORMATION.getValue(), tournamentId);
    }
}
