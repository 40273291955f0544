/*
 * Builds the outgoing request that starts the time bank by hand for one player at one table. The
 * static factory supplies the TIME_BANK_START_MANUALLY request number, and Jackson writes the ids
 * under IdTable and IdPlayer.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class TimeBankStartManuallyRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("IdPlayer")
    private final int playerId;

    /**
     * This is the only entry point, because the constructor is private; callers pass only the two
     * ids.
     */
    public static MessageRequest create(int tableId, int playerId) {
        return new TimeBankStartManuallyRequest(RequestType.TIME_BANK_START_MANUALLY.getValue(),
                tableId, playerId);
    }

    private TimeBankStartManuallyRequest(int requestNumber, int tableId, int playerId) {
        super(requestNumber);
        this.tableId = tableId;
        this.playerId = playerId;
    }
}
