/*
 * Builds the MUTE_PLAYER_EMOTICONS message naming one player at one table; create is the only
 * entry point since the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Mutes one player's emoticons at one table; the player id goes out as Value.
 */
public class MutePlayerEmoticonsRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int playerId;

    @JsonProperty("IdTable")
    private final int tableId;

    private MutePlayerEmoticonsRequest(int requestType, int playerId, int tableId) {
        super(requestType);
        this.playerId = playerId;
        this.tableId = tableId;
    }

    /**
     * The player id comes first and the table id second. Both are ints, so a call with them
     * swapped compiles and sends each value under the other's key.
     */
    public static MessageRequest create(int playerId, int tableId) {
        return new MutePlayerEmoticonsRequest(RequestType.MUTE_PLAYER_EMOTICONS.getValue(), playerId, tableId);
    }
}
