/*
 * Records the table and the player who now holds the dealer button, both copied from a generic
 * server message by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 20: the dealer button moved to IdPlayer.
 */
public class DealerData implements Serializable {

    private int idTable;
    private int idPlayer;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    /**
     * Reads only IdTable and IdPlayer; every other field of the message is ignored.
     */
    public static DealerData getInstance(ServerMessageData data) {
        DealerData dealerData = new DealerData();
        dealerData.idTable = data.getIdTable();
        dealerData.idPlayer = data.getIdPlayer();
        return dealerData;
    }
}
