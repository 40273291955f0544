/*
 * Jackson model for a page of hand history: the hands in this page plus the server's totalRows
 * count.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class HandSessionsResponse {

    @JsonProperty("hands")
    private List<HandSession> handSessionList;
    @JsonProperty("totalRows")
    private int totalRows;

    public HandSessionsResponse() {
    }

    public List<HandSession> getHandSessions() {
        // A missing list yields a fresh empty list that is not stored.
        return (handSessionList == null) ? new ArrayList<>() : handSessionList;
    }

    public int getTotalRows() {
        return totalRows;
    }

}
