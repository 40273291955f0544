/*
 * Turns a deposit reply into an error code and a url. getInstance copies both without checking the
 * code, so depositUrl holds whatever Text carried even when errorCode is nonzero.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 321: reply to a deposit request. ErrorCode 0 means success and Text holds the deposit url.
 */
public class DepositInitiateResponseData implements Serializable {

    private int errorCode;
    private String depositUrl;

    public int getErrorCode() {
        return errorCode;
    }

    public String getDepositUrl() {
        return depositUrl;
    }

    /**
     * Callers must test errorCode against 0 before they open depositUrl.
     */
    public static DepositInitiateResponseData getInstance(ServerMessageData data) {
        DepositInitiateResponseData depositInitiateResponseData = new DepositInitiateResponseData();
        depositInitiateResponseData.errorCode = data.getErrorCode();
        depositInitiateResponseData.depositUrl = data.getText();
        return depositInitiateResponseData;
    }
}
