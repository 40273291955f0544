/*
 * Reports a hit on one block of a tournament's battle-ships board, naming the tournament, the
 * table and the block.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class BattleShipsHitRequest extends MessageRequest {

    @JsonProperty("IdTournament")
    private int idTournament;

    @JsonProperty("Value")
    private int blockId;

    @JsonProperty("IdTable")
    private int tableId;

    /**
     * Parameters come in the order tournament, table, block, while the JSON puts the block in
     * "Value" and the table in "IdTable". Swapping two of these ints still compiles, so keep the
     * order when calling.
     */
    public BattleShipsHitRequest(int requestType, int idTournament, int idTable, int blockId) {
        super(requestType);
        this.idTournament = idTournament;
        this.blockId = blockId;
        this.tableId = idTable;
    }

    public static BattleShipsHitRequest create(int idTournament, int idTable, int blockId) {
        return new BattleShipsHitRequest(RequestType.BATTLE_SHIPS_HIT.getValue(), idTournament, idTable, blockId);
    }
}
