package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * SM 27 (bets move to the pots) and SM 80 (pot split): the pots of a table.
 */
public class MoveToPotData implements Serializable {

    private int idTable;
    private List<PotDetailData> pots;

    public int getIdTable() {
        return idTable;
    }

    public List<PotDetailData> getPots() {
        return pots;
    }

    public static MoveToPotData getInstance(ServerMessageData data) {
        MoveToPotData moveToPotData = new MoveToPotData();
        moveToPotData.idTable = data.getIdTable();
        moveToPotData.pots = data.getPotDetailsList();
        return moveToPotData;
    }
}
