/*
 * Builds the outgoing request that asks the server for one player's time bank settings at one
 * table. The static factory supplies the TIME_BANK_GET_SETTINGS request number, and Jackson writes
 * the two ids under the keys IdTable and IdPlayer.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class TimeBankGetSettingsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("IdPlayer")
    private final int playerId;

    /**
     * The constructor is private, so this factory is the only way to create the request, and the
     * request number always matches its type.
     */
    public static MessageRequest create(int tableId, int playerId) {
        return new TimeBankGetSettingsRequest(RequestType.TIME_BANK_GET_SETTINGS.getValue(),
                tableId, playerId);
    }

    private TimeBankGetSettingsRequest(int requestNumber, int tableId, int playerId) {
        super(requestNumber);
        this.tableId = tableId;
        this.playerId = playerId;
    }
}
