/*
 * Jackson model for table-session history: the sessions under the key sessions and the server's
 * totalRows count.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class TableSessionsResponse {

    @JsonProperty("sessions")
    private List<TableSession> tableSessionList;
    @JsonProperty("totalRows")
    private int totalRows;

    public List<TableSession> getTableSessions() {
        // A missing list yields a fresh empty list that is not stored.
        return (tableSessionList == null) ? new ArrayList<>() : tableSessionList;
    }

    public int getTotalRows() {
        return totalRows;
    }

}
