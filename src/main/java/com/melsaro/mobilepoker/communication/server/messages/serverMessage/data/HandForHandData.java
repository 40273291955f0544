/*
 * Carries a hand-for-hand notice for one table of a tournament, and it can only be filled through
 * getInstance from a ServerMessageData.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class HandForHandData implements Serializable {
    private int tableId;
    private int tournamentId;
    private int value;

    /**
     * The setters are private, so the fields are written only inside getInstance and other classes
     * can only read them.
     */
    private void setTableId(int tableId) {
        this.tableId = tableId;
    }

    private void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    private void setValue(int value) {
        this.value = value;
    }

    public int getTableId() {
        return tableId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    /**
     * Only a value of exactly 1 counts as enabled; 0, 2 or any other number reads as disabled.
     */
    public boolean isHandForHandEnabled() {
        return value == 1;
    }

    public static HandForHandData getInstance(ServerMessageData serverMessageData) {
        HandForHandData handForHandData = new HandForHandData();

        handForHandData.setTableId(serverMessageData.getIdTable());
        handForHandData.setTournamentId(serverMessageData.getIdTournament());
        // The message value is narrowed to int before it is stored, and isHandForHandEnabled
        // compares that narrowed number.
        handForHandData.setValue((int) serverMessageData.getValue());

        return handForHandData;
    }
}
