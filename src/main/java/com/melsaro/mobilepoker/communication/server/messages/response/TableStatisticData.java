/*
 * Holds a table id and the list of per-player statistics, read from the PlayStatistics and TableId
 * keys.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class TableStatisticData {

    @JsonProperty("PlayStatistics")
    private List<PlayerStatistic> playerStatisticList;

    @JsonProperty("TableId")
    private int tableId;

    public void setPlayerStatisticList(List<PlayerStatistic> playerStatisticList) {
        this.playerStatisticList = playerStatisticList;
    }

    /**
     * The list is created lazily, so this getter never returns null. A null passed to the setter
     * is replaced with an empty list on the next read, and items added to the returned list stay
     * in this object.
     */
    public List<PlayerStatistic> getPlayerStatisticList() {
        if (null == playerStatisticList) {
            playerStatisticList = new ArrayList<>();
        }
        return playerStatisticList;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
