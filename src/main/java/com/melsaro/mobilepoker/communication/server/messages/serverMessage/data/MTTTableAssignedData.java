/*
 * Describes a tournament table move from server message 56: the player, the tournament, the table
 * left and the table joined, all set in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 56: a tournament player moves to the table Value; IdTable is the table left.
 */
public class MTTTableAssignedData implements Serializable {

    private int idPlayer;
    private int idTable;
    private int idTableOld;
    private int idTournament;

    public int getIdPlayer() {
        return idPlayer;
    }

    public int getIdTable() {
        return idTable;
    }

    public int getIdTableOld() {
        return idTableOld;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public static MTTTableAssignedData getInstance(ServerMessageData data) {
        MTTTableAssignedData mTTTableAssignedData = new MTTTableAssignedData();
        mTTTableAssignedData.idPlayer = data.getIdPlayer();
        // The destination comes from Value, not IdTable. A message with IdTable 12 and Value 40
        // gives idTable 40 and idTableOld 12.
        mTTTableAssignedData.idTable = (int) data.getValue();
        mTTTableAssignedData.idTableOld = data.getIdTable();
        mTTTableAssignedData.idTournament = data.getIdTournament();
        return mTTTableAssignedData;
    }
}
