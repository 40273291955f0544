/*
 * Turns a generic ServerMessageData into a typed tip event through getInstance, the only place its
 * fields are set.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * SM 1224/1225: a player tipped the dealer Value; Value3 is the player's new stack.
 */
public class TipResponseData implements Serializable {

    private int idTable;
    private int idPlayer;
    private long amountTipped;
    private long playerBalance;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public long getAmountTipped() {
        return amountTipped;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }

    public static TipResponseData getInstance(ServerMessageData data) {
        TipResponseData tipResponseData = new TipResponseData();
        tipResponseData.idTable = data.getIdTable();
        tipResponseData.idPlayer = data.getIdPlayer();
        tipResponseData.amountTipped = data.getValue();
        // The balance comes from Value3, not Value2; e.g. Value 50 and Value3 950 give
        // amountTipped 50 and playerBalance 950.
        tipResponseData.playerBalance = data.getValue3();
        return tipResponseData;
    }
}
