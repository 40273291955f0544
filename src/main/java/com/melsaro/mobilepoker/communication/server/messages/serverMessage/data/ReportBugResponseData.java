/*
 * Holds the server's reply to a bug report, a player id and an error code, both read out of a
 * generic ServerMessageData by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class ReportBugResponseData implements Serializable {

    private long playerId;

    private int errorCode;

    public static ReportBugResponseData getInstance(ServerMessageData data)
    {
        ReportBugResponseData responseData = new ReportBugResponseData();
        responseData.setPlayerId(data.getIdPlayer());
        // The message's long value is narrowed to int, which keeps only its low 32 bits; any code
        // within int range, such as 3, passes through unchanged.
        responseData.setErrorCode((int) data.getValue());

        return responseData;
    }

    public long getPlayerId()
    {
        return playerId;
    }

    public void setPlayerId(long playerId)
    {
        this.playerId = playerId;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }
}
