/*
 * Holds an error code, its text and extra context. getInstance builds it from a server message,
 * and the two setters let code fill in a locally raised error. It is the only message data class
 * here that exposes setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * An error from the server (SM 1300, SM 2001) or one raised locally. The code is ErrorCode, or
 * Value when ErrorCode is 0; Text is the message.
 */
public class ErrorData implements Serializable {

    private int errorCode;
    private String errorText;
    private int idTournament;
    private long value2;
    private long value3;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public long getValue2() {
        return value2;
    }

    public long getValue3() {
        return value3;
    }

    /**
     * These setters touch only the code and the text; idTournament, value2 and value3 stay at
     * their default of 0.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public static ErrorData getInstance(ServerMessageData data) {
        ErrorData errorData = new ErrorData();
        // Falls back to Value only when ErrorCode is exactly 0: ErrorCode 12 gives 12, and
        // ErrorCode 0 with Value 45 gives 45. When both are 0, the code stays 0.
        errorData.errorCode = data.getErrorCode() != 0 ? data.getErrorCode() : (int) data.getValue();
        errorData.errorText = data.getText();
        errorData.idTournament = data.getIdTournament();
        // Value2 and Value3 are stored raw as longs for the caller to interpret.
        errorData.value2 = data.getValue2();
        errorData.value3 = data.getValue3();
        return errorData;
    }
}
