/*
 * Asks for the player's statistics at one table, identified by "IdTable", under
 * GET_PLAYER_TABLE_STATS.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class GetPlayerTableStatsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private int idTable;

    public static MessageRequest create(int idTable) {
        return new GetPlayerTableStatsRequest(idTable);
    }

    /**
     * The public constructor and create build the same request; create only narrows the return
     * type to MessageRequest.
     */
    public GetPlayerTableStatsRequest(int idTable) {
        super(RequestType.GET_PLAYER_TABLE_STATS.getValue());
        this.idTable = idTable;
    }
}
