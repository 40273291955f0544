/*
 * Turns a generic ServerMessageData into a typed password-check result through getInstance, the
 * only place its fields are set. The ids are copied unchanged, Value and Value2 become booleans
 * and Value3 picks a TableType.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

/**
 * SM 48: result of a private table password check. Value 1 = correct, Value2 1 = the table is
 * locked, Value3 the table type.
 */
public class PrivateTablePasswordData implements Serializable {

    private int tableId;
    private int tournamentId;
    private boolean passwordCorrect;
    private boolean locked;
    private TableType tableType;

    public int getTableId() {
        return tableId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public boolean isPasswordCorrect() {
        return passwordCorrect;
    }

    public boolean isLocked() {
        return locked;
    }

    public TableType getTableType() {
        return tableType;
    }

    public static PrivateTablePasswordData getInstance(ServerMessageData data) {
        PrivateTablePasswordData privateTablePasswordData = new PrivateTablePasswordData();
        privateTablePasswordData.tableId = data.getIdTable();
        privateTablePasswordData.tournamentId = data.getIdTournament();
        // Only exactly 1 counts; 0, 2 or -1 all give false.
        privateTablePasswordData.passwordCorrect = data.getValue() == 1;
        privateTablePasswordData.locked = data.getValue2() == 1;
        // Value3 is narrowed to int before the lookup, so only its low 32 bits reach
        // TableType.getByValue.
        privateTablePasswordData.tableType = TableType.getByValue((int) data.getValue3());
        return privateTablePasswordData;
    }
}
