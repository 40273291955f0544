package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Follows (Value2 1) or stops following (Value2 0) one tournament. The server spells the id key
 * "IdTournement". A private tournament also needs its password in Str1.
 */
public class MTTViewRequest extends MessageRequest {

    @JsonProperty("IdTournement")
    private final int tournamentId;

    @JsonProperty("Value2")
    private final int subscribe;

    @JsonProperty("Str1")
    private final String password;

    private MTTViewRequest(int requestType, int tournamentId, int subscribe, String password) {
        super(requestType);
        this.tournamentId = tournamentId;
        this.subscribe = subscribe;
        this.password = password;
    }

    public static MessageRequest create(int tournamentId, int subscribe) {
        return new MTTViewRequest(RequestType.MTT_VIEW.getValue(), tournamentId, subscribe, null);
    }

    public static MessageRequest create(int tournamentId, int subscribe, String password) {
        return new MTTViewRequest(RequestType.MTT_VIEW.getValue(), tournamentId, subscribe, password);
    }
}
