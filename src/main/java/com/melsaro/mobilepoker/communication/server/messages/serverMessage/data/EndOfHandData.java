/*
 * Copies the table id and the number of the finished hand from a generic server message; the hand
 * number is read from Value.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 81: the hand numbered Value is over.
 */
public class EndOfHandData implements Serializable {

    private int idTable;
    private int idHand;

    public int getIdTable() {
        return idTable;
    }

    public int getIdHand() {
        return idHand;
    }

    public static EndOfHandData getInstance(ServerMessageData data) {
        EndOfHandData endOfHandData = new EndOfHandData();
        endOfHandData.idTable = data.getIdTable();
        // Narrowed from long to int by a cast, so hand numbers above the int range would not keep
        // their value.
        endOfHandData.idHand = (int) data.getValue();
        return endOfHandData;
    }
}
