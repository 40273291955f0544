/*
 * Builds tournament registration and unregistration requests. Each factory delegates to the public
 * constructor with the TOURNAMENT_REGISTRATION request number, and the constructor wraps the
 * tournament id, option and register flag in a TournamentRegistartionMessageData.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentRegistartionMessageData;

public class TournamentRegistrationRequest extends MessageRequest {
    @JsonUnwrapped
    private TournamentRegistartionMessageData data;

    public static MessageRequest register(int tournamentId, int option) {
        return new TournamentRegistrationRequest(RequestType.TOURNAMENT_REGISTRATION.getValue(), tournamentId, option, true);
    }

    /**
     * Same as the two-argument register, with the option fixed at 100.
     */
    public static MessageRequest register(int tournamentId) {
        return new TournamentRegistrationRequest(RequestType.TOURNAMENT_REGISTRATION.getValue(), tournamentId, 100, true);
    }

    /**
     * Unregistering sends option 0 and register set to false, so both directions share one request
     * type and differ only in these values.
     */
    public static MessageRequest unregister(int tournamentId) {
        return new TournamentRegistrationRequest(RequestType.TOURNAMENT_REGISTRATION.getValue(), tournamentId, 0, false);
    }

    public TournamentRegistrationRequest(int requestNumber, int tournamentId, int option, boolean register) {
        super(requestNumber);
        this.data = new TournamentRegistartionMessageData(tournamentId, option, register);
    }
}
