/*
 * Asks for the HUD statistics of one table, sent with GET_TABLE_HUD_STATS and the table id in
 * "IdTable".
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class GetTableHudStatsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private int idTable;

    public static MessageRequest create(int idTable) {
        return new GetTableHudStatsRequest(idTable);
    }

    /**
     * Has the same shape as the player table stats request; only the request type tells the two
     * apart.
     */
    public GetTableHudStatsRequest(int idTable) {
        super(RequestType.GET_TABLE_HUD_STATS.getValue());
        this.idTable = idTable;
    }
}
