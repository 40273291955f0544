/*
 * HUD statistics for one table as Jackson binds them: the table id and a list of per-player stats.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class TableHudStatistic {

    @JsonProperty("tableId")
    private int tableId;
    @JsonProperty("hudStatsPerPlayers")
    private List<HudStatsPerPlayer> hudStatsPerPlayers;

    public int getTableId() {
        return tableId;
    }

    public List<HudStatsPerPlayer> getHudStatsPerPlayers() {
        // A null list is replaced by an empty one that is stored in the field, so later additions
        // to it are kept.
        if (hudStatsPerPlayers == null) {
            hudStatsPerPlayers = new ArrayList<>();
        }

        return hudStatsPerPlayers;
    }
}
