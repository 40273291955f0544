/*
 * Builds the message that unmutes one player's emoticons at one table. Create fixes the request
 * type, and Jackson writes the player id under Value and the table id under IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Undoes MutePlayerEmoticonsRequest, with the same keys.
 */
public class UnmutePlayerEmoticonsRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int playerId;

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * Both ids are ints, so swapping playerId and tableId compiles but names the wrong player and
     * table.
     */
    private UnmutePlayerEmoticonsRequest(int requestType, int playerId, int tableId) {
        super(requestType);
        this.playerId = playerId;
        this.tableId = tableId;
    }

    public static MessageRequest create(int playerId, int tableId) {
        return new UnmutePlayerEmoticonsRequest(RequestType.UNMUTE_PLAYER_EMOTICONS.getValue(), playerId, tableId);
    }
}
