/*
 * Asks to register for the next SNG tournament after a given one, sent as
 * REGISTER_TO_NEXT_SNG_TOURNAMENT.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.RegisterToNextTournamentData;

public class RegisterToNextTournamentRequest extends MessageRequest {

    /**
     * Unwrapped, so the data object's fields appear at the top level of the request. There is no
     * setter, so the data is fixed at construction.
     */
    @JsonUnwrapped
    private RegisterToNextTournamentData data;

    public RegisterToNextTournamentData getData() {
        return data;
    }

    private RegisterToNextTournamentRequest(int requestName, long currentTournamentIdToHookToo) {
        super(requestName);
        data = new RegisterToNextTournamentData(currentTournamentIdToHookToo);
    }

    /**
     * The tournament id is a long and passes unchanged into RegisterToNextTournamentData.
     */
    public static MessageRequest create(long currentTournamentIdToHookTo) {
        return new RegisterToNextTournamentRequest(RequestType.REGISTER_TO_NEXT_SNG_TOURNAMENT.getValue(), currentTournamentIdToHookTo);
    }
}
