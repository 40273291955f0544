/*
 * Holds the reply to a play-again registration: a type code, a tournament id and a table type, all
 * taken from one ServerMessageData in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class PlayAgainRegistrationResponseData implements Serializable {

    private int type;
    private int tournamentId;
    private TableType tableType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public TableType getTableType() {
        return tableType;
    }

    public void setTableType(TableType tableType) {
        this.tableType = tableType;
    }

    public static PlayAgainRegistrationResponseData getInstance(ServerMessageData serverMessageData) {
        PlayAgainRegistrationResponseData data = new PlayAgainRegistrationResponseData();

        // type comes from the message's msgType, not from one of its value slots.
        data.setType(serverMessageData.getMsgType());
        // The tournament id travels in the generic value slot and is narrowed to int here.
        data.setTournamentId((int) serverMessageData.getValue());
        // value2 is narrowed to int and looked up through TableType.getByValue. Whatever that
        // returns, including for unknown numbers, is stored unchecked.
        data.setTableType(TableType.getByValue((int) serverMessageData.getValue2()));

        return data;
    }
}
