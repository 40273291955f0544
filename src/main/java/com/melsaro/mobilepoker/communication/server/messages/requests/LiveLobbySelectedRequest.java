package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Follows the live updates of one selected table. Only one table is followed at a time, and
 * IdTable 0 selects none.
 */
public class LiveLobbySelectedRequest extends MessageRequest {

    private static final int NO_TABLE = 0;

    @JsonProperty("IdTable")
    private final int tableId;

    private LiveLobbySelectedRequest(int requestType, int tableId) {
        super(requestType);
        this.tableId = tableId;
    }

    public static MessageRequest subscribe(int tableId) {
        return new LiveLobbySelectedRequest(RequestType.SUBSCRIBE_LIVE_LOBBY_SELECTED.getValue(), tableId);
    }

    public static MessageRequest unsubscribe() {
        return new LiveLobbySelectedRequest(RequestType.SUBSCRIBE_LIVE_LOBBY_SELECTED.getValue(), NO_TABLE);
    }
}
