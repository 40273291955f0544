/*
 * Builds a blind-level snapshot for one tournament table from a ServerMessageData and formats it
 * as a stakes string. getInstance takes the level from value, the small blind from value2 and the
 * ante from value3, while the ids come from their named slots.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class BlindLevelData implements Serializable {

    private int idTournament;
    private int idTable;
    private long blindLevel;
    private long smallBlindAmount;
    private long anteAmount;

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public long getBlindLevel() {
        return blindLevel;
    }

    public void setBlindLevel(long blindLevel) {
        this.blindLevel = blindLevel;
    }

    public long getSmallBlindAmount() {
        return smallBlindAmount;
    }

    public void setSmallBlindAmount(long smallBlindAmount) {
        this.smallBlindAmount = smallBlindAmount;
    }

    public long getAnteAmount() {
        return anteAmount;
    }

    public void setAnteAmount(long anteAmount) {
        this.anteAmount = anteAmount;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public static BlindLevelData getInstance(ServerMessageData serverMessageData) {
        BlindLevelData blindLevelData = new BlindLevelData();
        blindLevelData.setIdTournament(serverMessageData.getIdTournament());
        blindLevelData.setIdTable(serverMessageData.getIdTable());
        blindLevelData.setBlindLevel(serverMessageData.getValue());
        blindLevelData.setSmallBlindAmount(serverMessageData.getValue2());
        blindLevelData.setAnteAmount(serverMessageData.getValue3());
        return blindLevelData;
    }

    @Override
    public String toString() {
        // The big blind is not stored but derived as twice the small blind, and the ante is
        // appended only when non-zero: small blind 50 with ante 0 gives "50/100", and with ante 10
        // gives "50/100/10".
        return String.valueOf(smallBlindAmount) + "/" + (smallBlindAmount * 2) + (anteAmount != 0 ? ("/" + anteAmount) : "");
    }
}
