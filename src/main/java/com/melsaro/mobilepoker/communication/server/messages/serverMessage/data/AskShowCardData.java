/*
 * Wraps the table id and the answer time from a generic server message; getInstance fills both
 * fields and nothing changes them afterward.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 40: the player may show the mucked cards; Value is the seconds left to answer.
 */
public class AskShowCardData implements Serializable {

    private int tableId;
    /**
     * Kept as long because Value is a long; Value 10 gives 10 seconds with no conversion.
     */
    private long secondsToAnswer;

    public int getTableId() {
        return tableId;
    }

    public long getSecondsToAnswer() {
        return secondsToAnswer;
    }

    public static AskShowCardData getInstance(ServerMessageData data) {
        AskShowCardData askShowCardData = new AskShowCardData();
        askShowCardData.tableId = data.getIdTable();
        askShowCardData.secondsToAnswer = data.getValue();
        return askShowCardData;
    }
}
