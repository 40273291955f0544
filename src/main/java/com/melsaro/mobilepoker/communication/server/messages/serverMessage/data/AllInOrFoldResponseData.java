/*
 * Carries the message type, player, table and amount of one server message as a Serializable
 * value. getInstance builds it from a ServerMessageData, and the setters let callers overwrite any
 * field afterwards.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class AllInOrFoldResponseData implements Serializable {

    private int type;
    private int idPlayer;
    private int idTable;
    private long value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public static AllInOrFoldResponseData getInstance(ServerMessageData serverMessageData) {
        AllInOrFoldResponseData allInOrFoldResponseData = new AllInOrFoldResponseData();

        allInOrFoldResponseData.setIdPlayer(serverMessageData.getIdPlayer());
        allInOrFoldResponseData.setIdTable(serverMessageData.getIdTable());
        // type takes the incoming msgType unchanged, so it holds the server's own code. value is
        // kept in a long, the type setValue accepts.
        allInOrFoldResponseData.setType(serverMessageData.getMsgType());
        allInOrFoldResponseData.setValue(serverMessageData.getValue());

        // Nothing is checked before returning, so whatever ServerMessageData reports for a field
        // is stored as it stands.
        return allInOrFoldResponseData;
    }
}
