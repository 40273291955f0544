package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.JackpotWinnerData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * SM 160: a jackpot was won at a table. Value3 is how long the win animation shows, in seconds;
 * the time of receipt is kept so a table opened later shows only what is left of it.
 */
public class JackpotWonData implements Serializable {

    private int tableId;
    private List<JackpotWinnerData> jackpotWinners;
    private int displayAnimationTime;
    private long jackpotReceivedTimeInMillis;

    public int getTableId() {
        return tableId;
    }

    public List<JackpotWinnerData> getJackpotWinners() {
        return jackpotWinners;
    }

    public int getDisplayAnimationTime() {
        return displayAnimationTime;
    }

    public long getJackpotReceivedTimeInMillis() {
        return jackpotReceivedTimeInMillis;
    }

    public static JackpotWonData getInstance(ServerMessageData data) {
        JackpotWonData jackpotWonData = new JackpotWonData();
        jackpotWonData.tableId = data.getIdTable();
        jackpotWonData.jackpotWinners = data.getJackpotWinners();
        jackpotWonData.displayAnimationTime = (int) data.getValue3();
        jackpotWonData.jackpotReceivedTimeInMillis = System.currentTimeMillis();
        return jackpotWonData;
    }
}
