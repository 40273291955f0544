/*
 * Lists the muted players of one table from server message 150, built in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * SM 150: the ids (Values) of the players muted at a table.
 */
public class MutedPlayersData implements Serializable {

    private int tableId;
    private List<Long> playerIds;

    public int getTableId() {
        return tableId;
    }

    public List<Long> getPlayerIds() {
        return playerIds;
    }

    public static MutedPlayersData getInstance(ServerMessageData data) {
        MutedPlayersData mutedPlayersData = new MutedPlayersData();
        mutedPlayersData.tableId = data.getIdTable();
        // The Values list is kept as returned, without copying or filtering, so the ids stay Long
        // rather than the int used for player ids elsewhere here.
        mutedPlayersData.playerIds = data.getValues();
        return mutedPlayersData;
    }
}
