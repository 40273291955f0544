/*
 * Describes a no-spell-zone message for a table: its tournament, table, message type and two
 * player counts. getInstance fills every field from a ServerMessageData and gives the message's
 * generic value slots named meanings. The setters stay public, so the object can still be changed
 * after it is built.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class NoSpellZoneData implements Serializable {
    private int tableId;
    private int idTournament;
    private int messageType;
    private long numOfActivePlayers;
    private long minActivePlayersRequiredForSpellUse;

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getNumOfActivePlayers() {
        return numOfActivePlayers;
    }

    public void setNumOfActivePlayers(long numOfActivePlayers) {
        this.numOfActivePlayers = numOfActivePlayers;
    }

    public long getMinActivePlayersRequiredForSpellUse() {
        return minActivePlayersRequiredForSpellUse;
    }

    public void setMinActivePlayersRequiredForSpellUse(long minActivePlayersRequiredForSpellUse) {
        this.minActivePlayersRequiredForSpellUse = minActivePlayersRequiredForSpellUse;
    }

    public static NoSpellZoneData getInstance(ServerMessageData serverMessageData) {
        NoSpellZoneData data = new NoSpellZoneData();

        data.setIdTournament(serverMessageData.getIdTournament());
        data.setTableId(serverMessageData.getIdTable());
        // The raw msgType number is kept as it is; nothing here checks or maps it.
        data.setMessageType(serverMessageData.getMsgType());
        // value goes to numOfActivePlayers and value2 to minActivePlayersRequiredForSpellUse, both
        // without a cast, so they keep their full long range. For example, value 3 and value2 4
        // give 3 active players against a required minimum of 4.
        data.setNumOfActivePlayers(serverMessageData.getValue());
        data.setMinActivePlayersRequiredForSpellUse(serverMessageData.getValue2());

        return data;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
}
