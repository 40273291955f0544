/*
 * Turns a withdrawal reply into a serializable object. getInstance fills every field once from the
 * message. Afterwards only the error code and error message can be changed, through their setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 1260: reply to a withdrawal. Value2 1 means the url in Text2 opens in a web view; Text is
 * the message.
 */
public class RequestWithdrawalResponseData implements Serializable {

    private int errorCode;
    private String errorMessage;
    private String url;
    private boolean shouldOpenWebview;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShouldOpenWebview() {
        return shouldOpenWebview;
    }

    /**
     * These setters let a caller overwrite what the server sent. The url and the web-view flag
     * have no setters, so they keep the values getInstance read.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public static RequestWithdrawalResponseData getInstance(ServerMessageData data) {
        RequestWithdrawalResponseData requestWithdrawalResponseData = new RequestWithdrawalResponseData();
        requestWithdrawalResponseData.errorCode = data.getErrorCode();
        requestWithdrawalResponseData.errorMessage = data.getText();
        requestWithdrawalResponseData.url = data.getText2();
        // The flag is true only when Value2 is exactly 1. Any other value gives false: a Value2 of
        // 0 gives false, and so does 2.
        requestWithdrawalResponseData.shouldOpenWebview = data.getValue2() == 1;
        return requestWithdrawalResponseData;
    }
}
