package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.util.List;

/**
 * The "ServerMsg" envelope: a batch of game events, each routed by its own MsgType.
 */
public class ServerMessageResponse extends MessageResponse {

    @JsonProperty("ServerMsg")
    private List<ServerMessageData> data;

    public List<ServerMessageData> getData() {
        return data;
    }

    public void setData(List<ServerMessageData> data) {
        this.data = data;
    }
}
