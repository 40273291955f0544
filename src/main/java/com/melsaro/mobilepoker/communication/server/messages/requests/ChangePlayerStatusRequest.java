/*
 * Builds the CHANGE_PLAYER_STATUS message for one table, with the table id under IdTable and the
 * new status code under Value2.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets the player's status at one table. Value2 carries a PlayerStatus value.
 */
public class ChangePlayerStatusRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value2")
    private final int playerStatus;

    private ChangePlayerStatusRequest(int requestType, int tableId, int playerStatus) {
        super(requestType);
        this.tableId = tableId;
        this.playerStatus = playerStatus;
    }

    /**
     * Takes the status as a raw int rather than a PlayerStatus, so the caller must pass that
     * type's value; nothing here checks the range.
     */
    public static MessageRequest create(int tableId, int playerStatus) {
        return new ChangePlayerStatusRequest(RequestType.CHANGE_PLAYER_STATUS.getValue(), tableId, playerStatus);
    }
}
