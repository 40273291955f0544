/*
 * Builds the JOIN_PLAY_NOW_TABLE message, whose only payload is the table id under IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins a play-now table.
 */
public class JoinPlayNowTableRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    private JoinPlayNowTableRequest(int requestType, int tableId) {
        super(requestType);
        this.tableId = tableId;
    }

    /**
     * Same payload shape as JoinTableRequest; only the request type set here tells a play-now join
     * apart from a viewer join.
     */
    public static MessageRequest create(int tableId) {
        return new JoinPlayNowTableRequest(RequestType.JOIN_PLAY_NOW_TABLE.getValue(), tableId);
    }
}
